/*
 * Callback passed to the celebration dialog by OnPurchaseResultCallback. When invoked, it stores
 * the granted reward bundle on the dialog under TIME_LIMITED_PERSONAL_OFFER_REWARDS_RESULT and
 * then sends a ShouldUpdate notification.
 */
package app.dalrodor.dialog

import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedOfferUpdateTag
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog

class OnRewardsResultCallback(
    private val dialog: TimeLimitedPersonalOfferDialog,
    private val model: StoreBundleRewardApiModel
) :
    (() -> Unit) {
    override fun invoke() {
        dialog.setResult(
            model,
            "TIME_LIMITED_PERSONAL_OFFER_REWARDS_RESULT"
        )
        dialog.notifyUpdate(TimeLimitedOfferUpdateTag.ShouldUpdate)
    }
}
