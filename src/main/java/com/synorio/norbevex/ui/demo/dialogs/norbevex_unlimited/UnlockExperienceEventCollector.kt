package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel.UnlockExperienceScreenEvent
import demo.DeleteBeginnersPrizeFromBasketJob
import demo.ToDemoRoomFinishedDialogArgs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.debug.fragment.navigateSafely as navigateDefault
import tracking.PopupAction

/**
 * Turns each screen event from the view model into a dialog action: open the purchase flow, report
 * a result, or navigate on.
 */
class UnlockExperienceEventCollector(
    private val dialog: DemoNorbevexUnlimitedDialog
) : FlowCollector<UnlockExperienceScreenEvent> {
    override suspend fun emit(value: UnlockExperienceScreenEvent) {
        when (value) {
            is UnlockExperienceScreenEvent.OnBuyButtonClicked -> {
                // Does nothing when offerController is null.
                dialog.offerController?.showSubscriptionOffer(
                    value.subscriptionOfferModel,
                    value.skuAndroid,
                    dialog.viewModel.isUserLoggedIn(),
                )
            }

            UnlockExperienceScreenEvent.PurchasedSuccessfully -> {
                with(dialog) {
                    // When opened from the low-balance dialog, the purchase result goes back to
                    // that caller instead of moving on to the finished dialog.
                    if (parentViewModel.value.fromLowBalanceDialog) {
                        viewModel.trackPopupAction(PopupAction.CLOSE)
                        // The key must match the one the caller listens on, and it is shared with
                        // the error branch so both outcomes reach the same listener.
                        setResult(
                            UnlockFullExperienceDialogResult.PurchasedSuccessfully,
                            "DEMO_UNLOCK_FULL_EXPERIENCE_DIALOG_RESULT"
                        )
                        dismissDialog(null)
                    } else {
                        // Starts the basket cleanup in the view model scope, so it is not
                        // cancelled when this dialog leaves the screen.
                        viewModel.viewModelScope.launch(block = DeleteBeginnersPrizeFromBasketJob(viewModel, null))
                        navigateDefault(
                            ToDemoRoomFinishedDialogArgs(
                                if (parentViewModel.value.withClaimIntention) {
                                    viewModel.screenState.value.receivedPrize
                                } else null
                            )
                        )
                    }
                }
            }

            UnlockExperienceScreenEvent.OnErrorOccurred -> {
                // An error closes the dialog the same way as a manual close, but with the
                // ClosedWithError result.
                dialog.viewModel.trackPopupAction(PopupAction.CLOSE)
                dialog.setResult(
                    UnlockFullExperienceDialogResult.ClosedWithError,
                    "DEMO_UNLOCK_FULL_EXPERIENCE_DIALOG_RESULT"
                )
                dialog.dismissDialog(null)
            }
        }
    }
}
