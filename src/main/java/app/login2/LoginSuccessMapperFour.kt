/*
 * Delegates each LoginResponse straight to AppSession.handleLoginResponse, returning its result
 * unchanged.
 */
package app.login2

import com.synorio.norbevex.feature.login.api.model.LoginResponse

class LoginSuccessMapperFour(
        private val repository: AppSession
): Function1<LoginResponse, Any> {
    override fun invoke(it: LoginResponse) = repository.handleLoginResponse(it)
}
