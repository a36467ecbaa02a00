/*
 * Hands each Throwable to processException, so error handling stays inside LoginViewModel.
 */
package app.login

import com.synorio.norbevex.ui.loginregistration.LoginViewModel

class LoginExceptionHandler(val vm: LoginViewModel) : Function1<Throwable, Unit> {
    override fun invoke(ex: Throwable): Unit {
        vm.processException(ex)
    }
}
