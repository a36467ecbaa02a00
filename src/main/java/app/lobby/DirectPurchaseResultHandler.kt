package app.lobby

import com.synorio.norbevex.model.api.promotions.JalmeMexItemRewardApiModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.lobby.LobbyFragment

/**
 * Handles the result of a purchase started from the lobby, running each branch against the
 * fragment's own members.
 */
class DirectPurchaseResultHandler(private val lb: LobbyFragment) : (GeneralPurchaseResult) -> Unit {

    override operator fun invoke(result: GeneralPurchaseResult): Unit = with(lb) {
        when {
            // Rolling offers advance to the next offer by id; a missing item or reward still opens
            // the rewards view, with an empty list.
            result is GeneralPurchaseResult.Success.JalmeMex -> {
                val item = viewModel.jalmeMexState.updateCurrentOfferById(result.jalmeMexId)
                showRewards(
                    isPersonalOffer = false,
                    rewards = item?.reward?.let { JalmeMexItemRewardApiModel.toJalmeMexRewards(it) } ?: listOf(),
                    hasTryAgainButton = false,
                )
            }

            result is GeneralPurchaseResult.Success.TimeLimitedPersonalOffer -> {
                // Only a VIP-granting purchase goes further; otherwise the generic popup is shown
                // with a no-op action.
                if (result.becomeVip) {
                    // If demo mode was active before buying, the view model handles the VIP switch
                    // instead of the congratulations screen.
                    if (result.isDemoModeWasActivatedBeforePurchase) {
                        viewModel.onBecomeVip()
                    } else {
                        showCongratulations()
                    }
                } else {
                    showPopup(EmptyUnitAction.instance)
                }
            }

            result is GeneralPurchaseResult.Success.PersonalOffer -> {
                dialogQueueManager?.onDialogFinished(null)
            }

            result is GeneralPurchaseResult.Canceled -> {
                dialogQueueManager?.onDialogFinished(null)
            }

            // The dialog queue is released before the follow-up screen, so the next queued dialog
            // is not held by this one.
            result is GeneralPurchaseResult.Success.BecomeVip -> {
                val isDemoModeWasActivatedBeforePurchase = result.isDemoModeWasActivatedBeforePurchase
                dialogQueueManager?.onDialogFinished(null)
                if (isDemoModeWasActivatedBeforePurchase) {
                    viewModel.onBecomeVip()
                } else {
                    showCongratulations()
                }
            }

            // Subscription offers follow the same VIP path as a direct VIP purchase.
            result is GeneralPurchaseResult.Success.SubscriptionOffer -> {
                val isDemoModeWasActivatedBeforePurchase = result.isDemoModeWasActivatedBeforePurchase
                dialogQueueManager?.onDialogFinished(null)
                if (isDemoModeWasActivatedBeforePurchase) {
                    viewModel.onBecomeVip()
                } else {
                    showCongratulations()
                }
            }
        }
    }
}
