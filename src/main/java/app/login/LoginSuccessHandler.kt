package app.login

import com.synorio.norbevex.ui.loginregistration.LoginViewModel
import ms.b_2

/**
 * Shows the loading indicator when the subscription starts.
 */
class LoginSuccessHandler(val vm: LoginViewModel) : Function1<b_2, Unit> {
    override fun invoke(it: b_2): Unit {
        vm.showNoConnection()
    }
}
