package dialogs

import com.synorio.delete_account.impl.ui.DeleteAccountDialog

/** The delete-account dialog's close button: leaves the dialog. */
class CloseButtonListener(private val dialog: DeleteAccountDialog) : () -> Unit {
    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
