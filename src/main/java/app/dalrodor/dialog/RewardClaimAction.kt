/*
 * Click action for a reward. It navigates from the offer dialog to the free-shipping info dialog
 * through navigateSafely, passing along only the reward's amount.
 */
package app.dalrodor.dialog

import app.debug.fragment.navigateSafely
import app.injection.ToFreeShippingInfoDialog
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferReward
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog

class RewardClaimAction(
    private val dialog: TimeLimitedPersonalOfferDialog,
    private val reward: TimeLimitedPersonalOfferReward,
) : (() -> Unit) {
    override fun invoke() {
        dialog.navigateSafely(ToFreeShippingInfoDialog(reward.amount))
    }
}
