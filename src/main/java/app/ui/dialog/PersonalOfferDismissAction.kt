/*
 * Turns the personal offer dialog's loading state off by calling setLoading(false) on each
 * invocation.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.PersonalOfferDialog

class PersonalOfferDismissAction(val dialog: PersonalOfferDialog) : () -> Unit {

    override fun invoke() {
        dialog.setLoading(false)
    }
}
