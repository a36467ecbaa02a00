/*
 * Turns one-off actions from the purchase details view model into navigation, dialogs and activity
 * launches, collecting only while the fragment's lifecycle is at least STARTED. Each branch of the
 * when handles one action. A branch either records a result under a string key and pops the back
 * stack, or opens a web view or the card-entry activity, or plays the level-up animation, or shows
 * a celebration or welcome dialog, or closes the screen. Several branches read fragment.state when
 * the action arrives, so what they do depends on the state at that moment.
 */
package app.purchase

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.state.DialogEvent
import app.zenriren.CelebrationDialogLauncher
import com.fenvivia.androidapi.FenviviaCheckoutActivity
import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.purchase.api.FenviviaPurchaseResult
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsAction
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import app.ui.dialogs.WelcomeToOneWeekWithoutCoinsDialog
import scopes.CoroutineScopes
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely

class NavigationObserverCoroutine(private val fragment: PurchaseDetailsFragment) {
    suspend fun observe() {
        CoroutineScopes.lifecycleOwner(fragment).repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.pendingActions.collect { event ->
                when (event) {
                    PurchaseDetailsAction.Dismiss -> {
                        // The canceled result is recorded before the pop so that it is already set
                        // when this screen leaves the back stack.
                        fragment.setCurrentResult(GeneralPurchaseResult.Canceled, "PURCHASE_RESULT_KEY")
                        // If no navigation controller is found, the call returns null and nothing
                        // is popped.
                        fragment.findNavControllerSafely(false)?.popBackStack()
                    }
                    is PurchaseDetailsAction.NavigateToWebview -> {
                        fragment.navigateSafely(NorbevexPurchaseDetailsFragmentToPayPalWebViewFragment(event.url))
                    }
                    is PurchaseDetailsAction.StartCoinsAnimation -> {
                        val st = fragment.state
                        val lu = event.levelUpData
                        // A pending purchase target (a free-round type or a bundle) suppresses the
                        // level-up animation; only the loading indicator is cleared before the
                        // screen goes on.
                        if (st.bradeRaType >= 0 || st.storeBundleId != null) {
                            fragment.setLoading(false)
                            // The same VipWelcomeAction that serves as the animation's completion
                            // callback runs here at once, so both branches end in the same next
                            // step.
                            VipWelcomeAction(lu, fragment).invoke()
                        } else {
                            // The screen goes on (VIP welcome or close) once the animation is done.
                            fragment.navigationViewModel.showLevelAnimation(
                                DialogEvent.Loading, lu.level, lu.progress,
                                onComplete = VipWelcomeAction(lu, fragment)
                            )
                        }
                    }
                    is PurchaseDetailsAction.NavigateToEnterCard -> {
                        // The balance is sent as EXTRA_BALANCE, and the activity starts with
                        // request code 1, so its result returns to the fragment's activity-result
                        // callback under that code.
                        val i = Intent(fragment.activity, FenviviaCheckoutActivity::class.java).apply {
                            putExtra("EXTRA_BALANCE", event.balance)
                        }
                        fragment.soundManager.playTap()
                        fragment.startActivityForResult(i, 1)
                    }
                    is PurchaseDetailsAction.ZenriRen -> {
                        val action = event.onNext

                        // Only a purchase with a bundle id can show the celebration dialog;
                        // without one, the next step runs at once.
                        if (fragment.state.storeBundleId != null) {
                            // Falls back to the store item's coins when no bundle reward is found
                            val reward = fragment.state.storeBundleId
                                ?.let { fragment.viewModel.storeRepository.findBundle(it)?.reward }
                                ?: fragment.state.storeItemApiModel?.let {
                                    // This fallback reward holds only the store item's coins. If
                                    // the bundle lookup finds nothing and the state has no store
                                    // item, the reward is null and the action runs directly below.
                                    StoreBundleRewardApiModel(
                                        coins = it.coins
                                    )
                                }

                            if (reward != null) {
                                // The dialog receives the action as onNext, so the next step runs
                                // from the dialog and not from this observer.
                                CelebrationDialogLauncher.show(
                                    fragment.childFragmentManager,
                                    reward,
                                    onNext = action
                                )
                            } else {
                                action.invoke()
                            }
                        } else {
                            action.invoke()
                        }
                    }

                    is PurchaseDetailsAction.RedirectToShippingWithResult -> {
                        // Any non-null error, of whatever kind, records ShippingPaymentError under
                        // the shipping result key and then pops the back stack.
                        if (event.error != null) {
                            fragment.setCurrentResult(FenviviaPurchaseResult.ShippingPaymentError, "FENVIVIA_SHIPPING_PURCHASE_RESULT_KEY")
                            fragment.findNavControllerSafely(false)?.popBackStack()
                        } else {
                            // If the shipping model has a store item id, the welcome dialog is
                            // shown and its dismissal goes through ShippingResultCallback. If the
                            // model or its item id is null, the run block records success and pops
                            // at once.
                            fragment.state.shippingPaymentModel?.storeItemId?.let {
                                WelcomeToOneWeekWithoutCoinsDialog().apply {
                                    dismissCallback = UnitCallbackAdapter(ShippingResultCallback(fragment))
                                }.show(
                                    fragment.childFragmentManager,
                                    "WelcomeToOneWeekDeliveryWithoutCoinsDialog"
                                )
                            } ?: run {
                                fragment.setCurrentResult(
                                    FenviviaPurchaseResult.ShippingPaymentSuccess,
                                    "FENVIVIA_SHIPPING_PURCHASE_RESULT_KEY"
                                )
                                fragment.findNavControllerSafely(false)?.popBackStack()
                            }
                        }
                    }

                    is PurchaseDetailsAction.ShowWelcomeToVipCLubDialog -> {
                        // The screen closes once the welcome popup is answered.
                        fragment.showPopup(event.popupModel, true) { fragment.closeScreen(false) }
                    }

                    is PurchaseDetailsAction.PurchaseSuccessful, PurchaseDetailsAction.NavigateBack -> {
                        // A successful purchase and a back navigation close the screen in the same
                        // way, with the same false argument that the VIP welcome popup uses.
                        fragment.closeScreen(false)
                    }
                }
            }
        }
    }
}
