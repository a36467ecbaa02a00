/*
 * Takes a token paired with A/B testing params and stores the params in analytics. It then builds
 * a Google social-login model from the params, the token and the isSignUp flag, and returns the
 * Single that UserLoader.loadUser makes from a SocialLoginAction over that model.
 */
package app.login2

import com.synorio.norbevex.feature.login.api.model.LoginResponse
import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import app.user.session.UserLoader

class GoogleTokenHandler(
    val viewModel: AppSession,
    val isSignUp: Boolean
) : Function1<Pair<String, AbTestingParams>, io.reactivex.Single<LoginResponse>> {

    override fun invoke(tokenAbTestPair: Pair<String, AbTestingParams>) =
        tokenAbTestPair.second.let {
            viewModel.analyticsEvents.setAbTestingParams(it)
            viewModel.createSocialLoginModel(AppSession.LoginProvider.GOOGLE, it, tokenAbTestPair.first, isSignUp)
        }.let {
            UserLoader.loadUser(
                viewModel.SocialLoginAction(it)
            )
        }
}
