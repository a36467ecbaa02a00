package app.purchase

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.zenriren.CelebrationDialogLauncher
import com.fenvivia.androidapi.FenviviaCheckoutActivity
import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.purchase.api.FenviviaPurchaseResult
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsNavigation
import app.ui.dialogs.WelcomeToOneWeekWithoutCoinsDialog
import scopes.CoroutineScopes
import levelup.RLUpFlow
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely

class NavigationObserverCoroutine(private val fragment: PurchaseDetailsFragment) {
    suspend fun observe() {
        // Collection runs only while the fragment is at least STARTED and restarts on each return,
        // so events arriving while stopped are not handled here.
        CoroutineScopes.lifecycleOwner(fragment).repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.navEvents.collect { event ->
                when (event) {
                    PurchaseDetailsNavigation.Dismissed -> {
                        // The result is set before popping so the previous destination can read it
                        // once it resumes.
                        fragment.setCurrentResult(GeneralPurchaseResult.Canceled, "PURCHASE_RESULT_KEY")
                        fragment.findNavControllerSafely(false)?.popBackStack()
                    }
                    is PurchaseDetailsNavigation.OpenPayPal -> {
                        fragment.navigateSafely(NorbevexPurchaseDetailsToPayPalWebViewDirections(event.url))
                    }
                    is PurchaseDetailsNavigation.ShowLevelUp -> {
                        val st = fragment.state
                        // A pending purchase target (index, pending bundle or bundle reward)
                        // suppresses the level-up animation; only the loading indicator is
                        // cleared.
                        if (st.index >= 0 || st.pendingBundle != null || st.bundleRewardId != null) {
                            fragment.setLoading(false)
                        } else {
                            val lu = event.levelUp
                            fragment.navigationViewModel.showLevelAnimation(
                                RLUpFlow.State.STATIC, lu.level, lu.progress
                            ) {
                                // The level animation's dismissal is forwarded only when this
                                // fragment is hosted inside LobbyFragment; other parents get no
                                // callback.
                                val parent = fragment.parentFragment
                                if (parent is LobbyFragment) parent.onDismissLevelAnimation()
                            }
                        }
                    }
                    is PurchaseDetailsNavigation.OpenFenvivia -> {
                        val i = Intent(fragment.activity, FenviviaCheckoutActivity::class.java).apply {
                            putExtra("EXTRA_BALANCE", event.balance)
                        }
                        fragment.soundManager.playClick()
                        // The request code 1 is what the result handler has to match for the
                        // checkout result.
                        fragment.startActivityForResult(i, 1)
                    }
                    is PurchaseDetailsNavigation.ShowCelebration -> {
                        val action = event.action

                        // Non-bundle purchases skip the dialog and run the action at once.
                        if (fragment.state.isBundle) {
                            // Falls back to the store item's coins when no bundle reward is found
                            val reward = fragment.state.bundleRewardId
                                ?.let { fragment.viewModel.bundleStore.getBundle(it)?.reward }
                                ?: fragment.state.storeItem?.let {
                                    StoreBundleRewardApiModel(
                                        coins = it.coins,
                                        boosters = null,
                                        prizes = null
                                    )
                                }

                            // With neither a bundle reward nor a store item there is nothing to
                            // celebrate, so the action runs directly instead of being lost.
                            if (reward != null) {
                                CelebrationDialogLauncher.show(
                                    fragment.childFragmentManager,
                                    reward,
                                    onDismiss = action
                                )
                            } else {
                                // The action must still run here, since otherwise only the
                                // dialog's dismissal would invoke it.
                                action.invoke()
                            }
                        } else {
                            action.invoke()
                        }
                    }

                    is PurchaseDetailsNavigation.ShowShippingDialog -> {
                        WelcomeToOneWeekWithoutCoinsDialog().apply {
                            callback = ConfirmDialogAction(fragment)
                        }.show(fragment.childFragmentManager, "WelcomeToOneWeekDeliveryWithoutCoinsDialog")
                    }

                    is PurchaseDetailsNavigation.ShippingPaymentResult -> {
                        // Any error posts the shipping error result and pops the screen, so the
                        // caller sees a result either way.
                        if (event.error != null) {
                            fragment.setCurrentResult(FenviviaPurchaseResult.ShippingPaymentError, "FENVIVIA_SHIPPING_PURCHASE_RESULT_KEY")
                            fragment.findNavControllerSafely(false)?.popBackStack()
                        } else {
                            // A shipping payment tied to a store item continues to prize selection
                            // through the dialog; without one, the success result is posted and
                            // the screen closes.
                            fragment.state.shippingPayment?.storeItemId?.let {
                                WelcomeToOneWeekWithoutCoinsDialog().apply {
                                    callback = PrizeSelectionAction(fragment)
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

                    is PurchaseDetailsNavigation.Processing -> {
                        // Processing hides the loading indicator and Idle shows it; the mapping is
                        // inverted relative to the names, so keep both branches in step.
                        fragment.setLoading(false)
                    }

                    is PurchaseDetailsNavigation.Idle -> {
                        fragment.setLoading(true)
                    }
                }
            }
        }
    }
}
