/*
 * Claims a regular win when invoked: records the Claim action, launches claimPrize in the view
 * model's scope if prize info exists, then opens shipping.
 */
package com.synorio.norbevex.util.dialogs.won

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.debug.fragment.navigateSafely
import ui.dialog.prize.AlveVikDialogToShippingFragment

class ClaimPrizeAction(
    val dialog: AlveVikDialog,
    val result: AlveVikResult.RegularWonResult
) : () -> Unit {

    override fun invoke() {
        val currentPrizeInfo = result.currentPrizeInfo
        with(dialog) {
            setResult(AlveVikDialogAction.Claim, "WON_DIALOG_ACTION")
        }

        val viewModel = dialog.viewModel
        if (currentPrizeInfo != null) {
            viewModel.viewModelScope.launch {
                viewModel.claimPrize(currentPrizeInfo)
            }
        }

        // Navigation does not wait for the launched claim, and it also runs when prize info is
        // null.
        dialog.navigateSafely(AlveVikDialogToShippingFragment(false))
    }
}
