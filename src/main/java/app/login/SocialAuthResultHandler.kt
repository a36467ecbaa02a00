/*
 * Handles a social auth result. It hides the no-connection state for every result, then calls
 * finishLogin only when the result is successful; a failed result stops there.
 */
package app.login

import com.synorio.norbevex.ui.loginregistration.MainLoginFragment
import com.synorio.norbevex.ui.main.SocialAuthType

class SocialAuthResultHandler(private val fragment: MainLoginFragment) : Function1<SocialAuthType, Unit> {
    override fun invoke(result: SocialAuthType): Unit {
        fragment.viewModel.hideNoConnection()
        if (result.successful) {
            fragment.finishLogin()
        }
    }
}
