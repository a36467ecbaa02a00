package app.login.handlers

import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailScreenType

/** The forgot-password link: switches the screen to the password reset form. */
class SwitchToResetPasswordAction(
    private val fragment: AuthWithEmailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.screenType = AuthWithEmailScreenType.RESET_PASSWORD
        fragment.binding?.let { fragment.updateScreenLayout(it) }
    }
}
