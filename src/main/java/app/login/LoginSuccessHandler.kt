/*
 * Takes an RxJava Disposable, ignores it, and calls showNoConnection on the view model; that call
 * is the handler's only effect.
 */
package app.login

import com.synorio.norbevex.ui.loginregistration.LoginViewModel
import io.reactivex.rxjava3.disposables.Disposable

class LoginSuccessHandler(val vm: LoginViewModel) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable): Unit {
        vm.showNoConnection()
    }
}
