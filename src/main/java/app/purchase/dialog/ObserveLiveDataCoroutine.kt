/*
 * Turns the overlay view model's navigation events into fragment actions while the overlay's view
 * is at least started. A dismissal posts a canceled result and closes the overlay. A finished
 * purchase first stores a success result on the fragment. It then opens a welcome dialog, or shows
 * a celebration dialog whose callback hands that result on, or hands it on at once. A request to
 * start a purchase sends the event's item and product, together with the fragment's navigation
 * arguments, to the view model.
 */
package app.purchase.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import app.injection.WelcomeToNorbevexClubDialogAction
import app.injection.WelcomeToOneWeekDeliveryDialogAction
import app.injection.WelcomeToOneWeekDeliveryForVipsDialogAction
import app.navigation.navigateCheckedDefault
import app.zenriren.CelebrationDialogLauncher
import offers.WelcomeOfferType
import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.util.purchase.inapp.PurchaseInvisibleOverlayFragment
import com.synorio.norbevex.util.purchase.inapp.InAppPurchaseEvent as PurchaseInvisibleOverlayNavigation

class ObserveLiveDataCoroutine (
private val fragment: PurchaseInvisibleOverlayFragment,
) {
    /**
     * repeatOnLifecycle starts a fresh collection each time the view lifecycle reaches STARTED and
     * cancels it when the lifecycle drops below that, so no event is handled while the view is
     * stopped; the call returns only once the lifecycle is destroyed.
     */
    suspend operator fun invoke(): Unit = fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.navigation.collect { event: PurchaseInvisibleOverlayNavigation ->
            when (event) {
                PurchaseInvisibleOverlayNavigation.Dismissed -> {
                    // Uses the same key as the success path, so canceled and successful outcomes
                    // are delivered under one key.
                    fragment.setResult(GeneralPurchaseResult.Canceled, "PURCHASE_RESULT_KEY")
                    fragment.dismiss()
                }
                is PurchaseInvisibleOverlayNavigation.PurchaseEnded -> {

                    val args = fragment.args

                    // Stored on the fragment before any branch, because every later path reads it
                    // from there, including callbacks that run after this event is done.
                    fragment.successResult = GeneralPurchaseResult.resolve(
                        becomeVip = event.becomeVip,
                        bradeRa = args.isForBradeRa,
                        jalmeMexId = args.jalmeMexId,
                        storeBundleId = args.storeBundleId,
                        trigger = args.timeLimitedPersonalOfferTrigger,
                        source = args.itemSource,
                        subscriptionOfferType = args.storeItem.subscriptionOfferType,
                        skinId = args.skinId,
                        unlockedFullNorbevexExperience = fragment.args.isFromDemoRalneZa,
                        isDemoModeWasActivatedBeforePurchase = fragment.args.isDemoModeWasActivatedBeforePurchase,
                    )

                    val welcomeSlides = event.welcomeSlides
                    if (welcomeSlides != null) {
                        // A null itemSource is not in this list, so it falls through to the
                        // celebration or direct path; for example, ONE_WEEK_DELIVERY_OFFER with
                        // ONE_WEEK_DELIVERY slides opens the one-week delivery dialog with the
                        // item's coins.
                        if (fragment.args.itemSource in listOf(
                                ItemSource.ONE_WEEK_DELIVERY_OFFER,
                                ItemSource.SUBSCRIPTION_POPUP_ONE_OFFER,
                                ItemSource.SUBSCRIPTION_POPUP_TWO_OFFERS,
                                ItemSource.SUBSCRIPTION_INFO_POPUP,
                                ItemSource.STORE_SUBSCRIPTION_BANNER
                            )
                        ) {
                            val coins = fragment.args.storeItem.coins
                            val action: NavDirections = when (welcomeSlides) {
                                WelcomeOfferType.WELCOME_TO_NORBEVEX_CLUB -> WelcomeToNorbevexClubDialogAction(coins)
                                WelcomeOfferType.ONE_WEEK_DELIVERY -> WelcomeToOneWeekDeliveryDialogAction(coins)
                                WelcomeOfferType.ONE_WEEK_DELIVERY_FOR_VIPS -> WelcomeToOneWeekDeliveryForVipsDialogAction(coins)
                            }

                            fragment.navigateCheckedDefault(action)
                            // Ends handling of this event only, so neither the celebration dialog
                            // nor handleResult runs here; collection goes on with the next event.
                            return@collect
                        }
                    }

                    if (fragment.args.showZenriRen) {
                        // No bundle id, or a bundle the repository cannot find, leaves this null.
                        val bundleData = fragment.args.storeBundleId?.let {
                            fragment.viewModel.storeBundleRepository.findBundle(it)?.reward
                        }

                        // Falls back to a reward holding only the purchased coins
                        val rewardData = bundleData
                            ?: StoreBundleRewardApiModel(fragment.args.storeItem.coins, null, null)

                        // handleResult is deferred to the dialog's callback instead of running
                        // now.
                        CelebrationDialogLauncher.show(
                            fragment.parentFragmentManager,
                            rewardData
                        ) {
                            fragment.successResult?.let(fragment::handleResult)
                        }
                    } else {
                        fragment.successResult?.let(fragment::handleResult)
                    }
                }
                is PurchaseInvisibleOverlayNavigation.CreateOrderAndStartPurchase -> {

                    with(fragment.viewModel) {
                        // invoke resolves against the view model, the innermost receiver; the item
                        // id, offer type and product id come from the event, and everything else
                        // comes from the navigation arguments.
                        invoke(
                            id = event.storeItemModelId,
                            activity = fragment.requireActivity(),
                            selectedGroupId = fragment.args.bradeRaType,
                            selectedJalmeMexId = fragment.args.jalmeMexId,
                            timeLimitedPersonalOfferTrigger = fragment.args.timeLimitedPersonalOfferTrigger,
                            itemSource = fragment.args.itemSource,
                            subscriptionOfferType = event.subscriptionOfferType,
                            storeBundleId = fragment.args.storeBundleId,
                            ralneZaItemId = fragment.args.ralneZaItemId,
                            skinId = fragment.args.skinId,
                            tlpoId = fragment.args.tlpoId,
                            subscriptionItemId = fragment.args.storeItem.subscriptionItemId,
                            handledIsForBradeRa = fragment.args.isForBradeRa,
                            productId = event.productId,
                        )
                    }
                }
            }
        }
    }

}
