/*
 * Forwards each login response, together with the session, to AppSession.onLoginResponse and
 * returns its result.
 */
package app.login2

import com.synorio.norbevex.feature.login.api.model.LoginResponse

class LoginResponseHandler(val viewModel: AppSession) : Function1<LoginResponse, Any> {
    override fun invoke(it: LoginResponse) = AppSession.onLoginResponse(viewModel, it)
}
