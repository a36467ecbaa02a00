/*
 * Reacts to a login or registration outcome for the winners-offer dialog, resuming the claim on
 * success and doing nothing while idle.
 */
package app.renrolia

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import com.synorio.norbevex.ui.loginregistration.data.AuthResult

class AuthResultHandler(private val dialog: DemoWinnersOfferDialog) : (AuthResult) -> Unit {
    override fun invoke(result: AuthResult) {
        dialog.let {
            when (result) {
                // Success re-enters the claim flow through the dialog's view model.
                AuthResult.Success -> {
                    val vm: DemoRenroLiaDialogViewModel = it.viewModel
                    vm.onClaimClicked()
                }
                AuthResult.Idle -> {
                }
            }
        }
    }
}
