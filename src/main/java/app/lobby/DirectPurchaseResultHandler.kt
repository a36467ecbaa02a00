/*
 * Reacts on the lobby fragment to the result of a direct purchase, with branches tested in order
 * by result type; a result matching none is ignored. VIP, subscription and VIP-granting
 * time-limited results send the user to the free game if demo mode was active before the purchase,
 * and otherwise to the club welcome dialog.
 */
package app.lobby

import com.synorio.norbevex.model.api.promotions.JalmeMexItemRewardApiModel.Companion.toJalmeMexRewards
import androidx.navigation.ActionOnlyNavDirections
import app.debug.fragment.navigateSafely
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.lobby.LobbyFragment

class DirectPurchaseResultHandler(private val lb: LobbyFragment) : (GeneralPurchaseResult) -> Unit {

    override operator fun invoke(result: GeneralPurchaseResult): Unit = with(lb) {
        when {
            result is GeneralPurchaseResult.Success.JalmeMex -> {
                // Missing offer or reward falls back to an empty reward list.
                val item = viewModel.jalmeMexState.updateCurrentOfferById(result.jalmeMexId)
                showJalmeMexRewards(
                    visible = false,
                    rewards = item?.reward?.toJalmeMexRewards() ?: listOf(),
                    isInitiatedFromTutorial = false,
                )
            }

            result is GeneralPurchaseResult.Success.TimeLimitedPersonalOffer -> {
                // Only a VIP-granting offer navigates; otherwise showPopup is called with null.
                // This branch never calls onDialogFinished.
                if (result.becomeVip) {
                    if (result.isDemoModeWasActivatedBeforePurchase) {
                        viewModel.navigateToFreeGame()
                    } else {
                        navigateSafely(ActionOnlyNavDirections(R.id.to_welcomeToNorbevexClubDialog))
                    }
                } else {
                    showPopup(null)
                }
            }

            result is GeneralPurchaseResult.Success.PersonalOffer -> {
                // With a null dialogQueue, personal offers and cancellations do nothing at all.
                dialogQueue?.onDialogFinished(null)
            }

            result is GeneralPurchaseResult.Canceled -> {
                dialogQueue?.onDialogFinished(null)
            }

            result is GeneralPurchaseResult.Success.BecomeVip -> {
                val isDemoModeWasActivatedBeforePurchase = result.isDemoModeWasActivatedBeforePurchase
                // The queued dialog is finished before any navigation starts, both here and in the
                // subscription branch.
                dialogQueue?.onDialogFinished(null)
                if (isDemoModeWasActivatedBeforePurchase) {
                    viewModel.navigateToFreeGame()
                } else {
                    navigateSafely(ActionOnlyNavDirections(R.id.to_welcomeToNorbevexClubDialog))
                }
            }

            result is GeneralPurchaseResult.Success.SubscriptionOffer -> {
                val isDemoModeWasActivatedBeforePurchase = result.isDemoModeWasActivatedBeforePurchase
                dialogQueue?.onDialogFinished(null)
                if (isDemoModeWasActivatedBeforePurchase) {
                    viewModel.navigateToFreeGame()
                } else {
                    navigateSafely(ActionOnlyNavDirections(R.id.to_welcomeToNorbevexClubDialog))
                }
            }
        }
    }
}
