/*
 * Switches the fragment to the sign-in screen type and rebuilds its layout to match.
 */
package app.login.handlers

import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailScreenType

/** Switches the screen to sign-in and refreshes its layout. */
class SwitchToSignInAction(
    private val fragment: AuthWithEmailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.screenType = AuthWithEmailScreenType.SIGN_IN
        // Without a binding, only the type changes and the layout stays as it is.
        fragment.binding?.let { fragment.updateScreenLayout(it) }
    }
}
