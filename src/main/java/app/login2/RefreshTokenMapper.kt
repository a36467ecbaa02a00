/*
 * Calls LoginApi.refreshToken with a request built from the refresh token stored in SessionStore
 * when the call is made.
 */
package app.login2

import com.synorio.norbevex.feature.login.api.model.RefreshAccessTokenRequestModel
import loginapi.LoginApi

class RefreshTokenMapper(
        private val repository: AppSession
): Function1<LoginApi, Any> {
    override fun invoke(p1: LoginApi) = p1.refreshToken(RefreshAccessTokenRequestModel(repository.sessionStore.userRefreshToken))
}
