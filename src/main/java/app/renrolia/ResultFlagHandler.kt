/*
 * On a true flag, sends a guest user from the winners-offer dialog to the main login screen; a
 * false flag or a signed-in user leaves everything unchanged.
 */
package app.renrolia

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import app.debug.fragment.FragmentDebugUtils
import app.injection.ToMainLoginFragmentAction

class ResultFlagHandler(private val dialog: DemoWinnersOfferDialog) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        dialog.let {
            if (flag) {
                val vm: DemoRenroLiaDialogViewModel = it.viewModel
                // The guest flag is read when the handler runs, not when it was built.
                if (vm.loginPrefs.isGuest.get()) {
                    FragmentDebugUtils.navigate(it, ToMainLoginFragmentAction(true))
                }
            }
        }
    }
}
