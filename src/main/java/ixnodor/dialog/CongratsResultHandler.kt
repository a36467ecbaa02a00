/*
 * Handles the congrats dialog's result: ClaimReward becomes a grand-prize ReadyToClaimReward
 * result under the GREAT_CLAW_DIALOG_RESULT key, and then the main dialog closes through
 * navigation; every other result is ignored.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.api.model.local.IxnoDorDialogResult
import com.synorio.norbevex.great_claw.impl.ui.dialog.congrats.IxnoDorCongratsDialog.IxnoDorCongratsDialogResult
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import kotlin.Unit

class CongratsResultHandler(val dialog: IxnoDorDialog) :
    Function1<IxnoDorCongratsDialogResult, Unit> {

    override fun invoke(p1: IxnoDorCongratsDialogResult) {
        when (p1) {
            is IxnoDorCongratsDialogResult.ClaimReward -> {
                // The single reward is wrapped in a one-item list because the result's rewards
                // parameter takes a list.
                val gcRewards = listOf(p1.reward)
                dialog.setResult(
                    IxnoDorDialogResult.ReadyToClaimReward(
                        rewards = gcRewards,
                        isGrandPrize = true,
                    ),
                    "GREAT_CLAW_DIALOG_RESULT",
                )

                dialog.closeDialogThroughNavigation(null)
            }
            else -> Unit
        }
    }
}
