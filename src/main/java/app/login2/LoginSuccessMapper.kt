/*
 * Hands each LoginResponse to AppSession.handleLoginResponse and returns whatever that call
 * produces.
 */
package app.login2

import com.synorio.norbevex.feature.login.api.model.LoginResponse

class LoginSuccessMapper(
    private val repository: AppSession
) : Function1<LoginResponse, Any> {
    override fun invoke(it: LoginResponse) = repository.handleLoginResponse(it)
}
