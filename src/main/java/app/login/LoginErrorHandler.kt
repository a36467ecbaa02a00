/*
 * On any Throwable, calls hideNoConnection on the view model; the error itself is ignored.
 */
package app.login

import com.synorio.norbevex.ui.loginregistration.LoginViewModel

class LoginErrorHandler(val vm: LoginViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable): Unit {
        vm.hideNoConnection()
    }
}
