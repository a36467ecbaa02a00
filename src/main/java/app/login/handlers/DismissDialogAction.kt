/*
 * Closes the current destination by popping the fragment's back stack, and does nothing when no
 * navigation controller is found.
 */
package app.login.handlers

import app.debug.fragment.findNavControllerSafely
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment

/** Pops the fragment's back stack. */
class DismissDialogAction(
    private val fragment: AuthWithEmailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavControllerSafely(false)?.popBackStack()
    }
}
