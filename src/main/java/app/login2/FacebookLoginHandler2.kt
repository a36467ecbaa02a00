/*
 * Turns fetched AB testing params into a Facebook social login. It passes the params to analytics,
 * has AppSession build a SocialLoginApiModel from provider, params, token and flag, then loads it
 * through UserLoader and the session's SocialLoginLoader.
 */
package app.login2

import com.synorio.norbevex.feature.login.api.model.LoginResponse
import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.feature.login.api.model.SocialLoginApiModel
import app.user.session.UserLoader

class FacebookLoginHandler2(
        private val repository: AppSession,
        private val socialToken: String,
        private val flag: Boolean
): Function1<AbTestingParams, io.reactivex.Single<LoginResponse>> {
    override fun invoke(it: AbTestingParams): io.reactivex.Single<LoginResponse> {
        repository.analytics.setAbTestingParams(it)
        val model: SocialLoginApiModel = repository.socialLogin(AppSession.LoginProvider.FACEBOOK, it, socialToken, flag)
        return UserLoader.loadUser(repository.SocialLoginLoader(model))
    }
}
