/*
 * Returns the login view model to idle by posting LoginSideEffect.Idle on its event channel.
 */
package app.login

import com.synorio.norbevex.ui.loginregistration.LoginViewModel

class ResetLoginState(val vm: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        vm.updateValue(vm.eventChannel, LoginSideEffect.Idle)
    }
}
