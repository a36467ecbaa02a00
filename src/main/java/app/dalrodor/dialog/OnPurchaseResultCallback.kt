package app.dalrodor.dialog

import android.view.View
import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedOfferUpdateTag
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferRewardType
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel.TimeLimitedPersonalOfferState
import app.zenriren.CelebrationDialogLauncher

class OnPurchaseResultCallback(
    private val dialog: TimeLimitedPersonalOfferDialog
) : Function1<GeneralPurchaseResult, Unit> {
    override fun invoke(purchaseResult: GeneralPurchaseResult) {
        // Every result is stored under the same key; only a cancel triggers an immediate update.
        if (purchaseResult is GeneralPurchaseResult.Canceled) {
            dialog.storeResult(purchaseResult, "PURCHASE_RESULT_KEY")
            dialog.notifyUpdate(TimeLimitedOfferUpdateTag.ShouldUpdate)
        } else {
            dialog.storeResult(purchaseResult, "PURCHASE_RESULT_KEY")
            // Rewards are built only when the state is Loaded; otherwise no celebration is shown
            // and no update is requested here.
            val state = dialog.viewModel.state.value as? TimeLimitedPersonalOfferState.Loaded

            // Each reward amount is looked up by type in the model's reward list; coins come
            // straight from the model.
            val rewards = state?.let {
                StoreBundleRewardApiModel(
                    coins = it.model.coins,
                    tickets = TimeLimitedPersonalOfferDialog.findRewardAmount(
                        it.model.rewards,
                        TimeLimitedPersonalOfferRewardType.TICKETS
                    ),
                    personalFreeRounds = TimeLimitedPersonalOfferDialog.findRewardAmount(
                        it.model.rewards,
                        TimeLimitedPersonalOfferRewardType.FREE_ROUND
                    ),
                    keys = TimeLimitedPersonalOfferDialog.findRewardAmount(
                        it.model.rewards,
                        TimeLimitedPersonalOfferRewardType.KEYS
                    ),
                    freeShippingDays = TimeLimitedPersonalOfferDialog.findRewardAmount(
                        it.model.rewards,
                        TimeLimitedPersonalOfferRewardType.FREE_SHIPPING_DAYS
                    ),
                )
            }
            // Overlay is hidden before the celebration so it does not stay over the dialog.
            rewards?.let { reward ->
                dialog.binding?.apply {
                    overlay?.visibility = View.GONE
                }
                // The dialog refresh is deferred to OnRewardsResultCallback, run when the
                // celebration returns.
                CelebrationDialogLauncher.show(
                    dialog.parentFragmentManager, reward, OnRewardsResultCallback(
                        dialog,
                        reward
                    )
                )
            }
        }
    }
}
