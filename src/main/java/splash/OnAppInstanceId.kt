package splash

import com.synorio.norbevex.ui.main.SplashScreenViewModel

/** Keeps the analytics app instance id in the session, where the analytics of this user read it. */
class OnAppInstanceId(private val model: SplashScreenViewModel) : (String?) -> Unit {
    override fun invoke(appInstanceId: String?) {
        model.sessionStore.googleAnalyticsId = appInstanceId
    }
}
