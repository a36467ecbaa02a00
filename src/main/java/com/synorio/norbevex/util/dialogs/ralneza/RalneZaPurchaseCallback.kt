/*
 * Invoked with no arguments, it logs a purchase, returns the dialog's purchasable item as its
 * result under a fixed action key, then closes the dialog.
 */
package com.synorio.norbevex.util.dialogs.ralneza

import app.analytics2.LevelAnalytics

class RalneZaPurchaseCallback(private val dialog: RalneZaDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.viewModel.logPurchaseEvent(LevelAnalytics.PURCHASE)

        dialog.setResult(
            RalneZaDialogAction.OnPurchase(
                dialog.navArgs.purchasableItem
            ),
            "OUT_OF_COINS_DIALOG_ACTION"
        )

        dialog.closeDialogThroughNavigation(null)
    }
}
