/*
 * Acts on unlock-screen events by driving the dialog it was built with. A buy click opens the
 * subscription offer, a successful purchase either returns a result or moves on to prize
 * selection, and an error returns a failure result. Each branch reads the dialog's args,
 * viewModel, offerController or navigation directly, so it works on that one dialog instance.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel.UnlockExperienceScreenEvent
import demo.DeleteBeginnersPrizeFromBasketJob
import demo.PrizeSelectionAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.debug.fragment.navigateSafely as navigateDefault
import app.analytics2.OfferAnalytics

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
                    // Coming from the low-balance dialog, the result goes back to that caller and
                    // the dialog closes. Otherwise DeleteBeginnersPrizeFromBasketJob is started
                    // and prize selection opens.
                    if (args.fromLowBalanceDialog) {
                        viewModel.startPurchase(OfferAnalytics.DECLINE_CTA)
                        setResult(
                            UnlockFullExperienceDialogResult.PurchasedSuccessfully,
                            "DEMO_UNLOCK_FULL_EXPERIENCE_DIALOG_RESULT"
                        )
                        closeDialogThroughNavigation(null)
                    } else {
                        // launch returns at once, so the navigation below starts without waiting
                        // for the job to finish.
                        viewModel.viewModelScope.launch { DeleteBeginnersPrizeFromBasketJob(viewModel).execute() }
                        navigateDefault(
                            PrizeSelectionAction(
                                if (args.withClaimIntention) {
                                    // The received prize is passed only when the dialog was opened
                                    // with withClaimIntention. Otherwise PrizeSelectionAction gets
                                    // null.
                                    viewModel.screenState.value.receivedPrize
                                } else null
                            )
                        )
                    }
                }
            }

            UnlockExperienceScreenEvent.OnErrorOccurred -> {
                // This follows the low-balance success path, with the same startPurchase call,
                // result key and close. Only ClosedWithError differs, which lets the caller tell a
                // failure from a purchase.
                dialog.viewModel.startPurchase(OfferAnalytics.DECLINE_CTA)
                dialog.setResult(
                    UnlockFullExperienceDialogResult.ClosedWithError,
                    "DEMO_UNLOCK_FULL_EXPERIENCE_DIALOG_RESULT"
                )
                dialog.closeDialogThroughNavigation(null)
            }
        }
    }
}
