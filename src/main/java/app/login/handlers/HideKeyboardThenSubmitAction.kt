/*
 * Calls StringResources.hideKeyboard with the fragment's activity, then runs a new
 * SubmitAuthFormAction on the same fragment.
 */
package app.login.handlers

import app.norbevex.StringResources
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment

/** Hides the keyboard, then submits the form. */
class HideKeyboardThenSubmitAction(
    private val fragment: AuthWithEmailFragment,
) : () -> Unit {
    override fun invoke() {
        StringResources.hideKeyboard(fragment.activity)
        SubmitAuthFormAction(fragment)()
    }
}
