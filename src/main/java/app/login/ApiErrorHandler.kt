/*
 * Adapts LoginViewModel to a function value, passing each ApiError unchanged to handleApiError.
 */
package app.login

import com.synorio.norbevex.ui.loginregistration.LoginViewModel
import api.error.ApiError

class ApiErrorHandler(val vm: LoginViewModel) : Function1<ApiError, Unit> {
    override fun invoke(err: ApiError): Unit {
        vm.handleApiError(err)
    }
}
