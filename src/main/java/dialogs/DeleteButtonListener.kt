package dialogs

import com.synorio.delete_account.impl.ui.DeleteAccountDialog

/** The delete-account dialog's delete button: asks the server to delete the account. */
class DeleteButtonListener(private val dialog: DeleteAccountDialog) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.deleteAccount()
    }
}
