/*
 * Purchase handler that reports the PURCHASE close action. It returns the dialog's purchasable
 * item as an OnPurchase result under the out-of-coins key, then closes the dialog.
 */
package app.dialogs.ralneza

import app.analytics2.RVActions
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoDialog
import com.synorio.norbevex.util.dialogs.ralneza.RalneZaDialogAction

class PurchaseAction(
    private val dialog: RalneZaDemoDialog
) : () -> Unit{
    override fun invoke() {
        dialog.viewModel.reportCloseAction(RVActions.PURCHASE)
        dialog.setResult(RalneZaDialogAction.OnPurchase(dialog.args.purchasableItem), "OUT_OF_COINS_DIALOG_ACTION")
        dialog.closeDialogThroughNavigation(null)
    }
}
