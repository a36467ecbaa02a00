package app.injection

import androidx.activity.ComponentActivity
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.main.SplashScreenActivity

/**
 * Fills an activity's injected members from an activity component built on the application's
 * singleton component (through a new activity-retained component), as the activity component
 * declares them.
 */
object ActivityInjection {

    @JvmStatic
    fun inject(activity: ComponentActivity) {
        val appComponent = (activity.application as NorbevexApp).generatedComponent() as AppComponent
        val retainedComponent = appComponent.retainedComponentBuilder().build()
        val activityComponent = ActivityCImpl(appComponent, retainedComponent)
        when (activity) {
            is SplashScreenActivity -> activityComponent.injectSplashScreenActivity(activity)
            is NorbevexMainActivity -> activityComponent.injectNorbevexMainActivity(activity)
        }
    }
}
