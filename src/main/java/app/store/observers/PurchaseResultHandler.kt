/*
 * Applies the outcome of a store purchase to the store screen. A store-bundle success plays the
 * level animation for coins, shows the ticket reward and adds free rounds to the stored counter,
 * refreshing the fragment along the way. VIP success pops back to the lobby, first reporting a
 * full-game purchase when demo mode was on. BradeRa dismisses the store, and any other success
 * pops one screen. Idle is ignored, and every other result reloads the store state.
 */
package app.store.observers

import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.demo.FullGameAccessPurchaseResult
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.StoreEffect
import com.google.android.play.core.assetpacks.a1_2
import app.debug.fragment.FragmentDebugUtils
import app.state.DialogEvent

class PurchaseResultHandler(private val fragment: StoreContainerFragment) : (GeneralPurchaseResult) -> Unit {
    override fun invoke(result: GeneralPurchaseResult) {
        when (result) {
            is GeneralPurchaseResult.Success.StoreBundle -> {
                fragment.becomeVip = result.becomeVip
                val bundleId = result.storeBundleId
                val viewModel = fragment.storeViewModel
                // An unknown bundle id, or a bundle without a reward, skips every reward step,
                // including the refreshes.
                val bundle = viewModel.storeRepository.findBundle(bundleId)
                val reward = bundle?.reward
                if (reward != null) {
                    val coins = reward.coins
                    val tickets = reward.tickets
                    val freeRounds = reward.personalFreeRounds
                    if (coins != null) {
                        // With coins, this refresh runs through the animation's onComplete via
                        // FragmentRefreshAction.
                        fragment.navigationViewModel.showLevelAnimation(DialogEvent.Loading, onComplete = FragmentRefreshAction(fragment))
                    } else {
                        fragment.refresh()
                    }
                    if (tickets != null) {
                        fragment.storeViewModel.showTicketReward(tickets)
                        fragment.refresh()
                    } else {
                        fragment.refresh()
                    }
                    if (freeRounds != null) {
                        // Adds the purchased free rounds to the stored counter
                        val bonusRepository = fragment.storeViewModel.bonusRepository
                        val bonusCounter = bonusRepository.bonusCounter.getValue()
                        // A missing counter counts as 0: with no counter and 5 purchased rounds
                        // the count becomes 5; with 3 stored it becomes 8.
                        bonusRepository.setFreeRoundsCount((bonusCounter?.freeRoundsCount ?: 0) + freeRounds)
                        fragment.storeViewModel.sendEffect(StoreEffect.Refresh)
                        fragment.refresh()
                    } else {
                        fragment.refresh()
                    }
                    fragment.refresh()
                }
            }
            is GeneralPurchaseResult.Success.BecomeVip -> {
                if (result.isDemoModeWasActivatedBeforePurchase) {
                    fragment.setLobbyResult(
                        "FULL_GAME_ACCESS_PURCHASE_RESULT_KEY",
                        FullGameAccessPurchaseResult.FullGamePurchased
                    )
                }
                val controller = FragmentDebugUtils.findNavControllerSafely(fragment, false)
                controller?.popBackStack(R.id.lobbyFragment, false)
            }
            is GeneralPurchaseResult.Success.BradeRa -> {
                fragment.storeViewModel.sendEffect(StoreEffect.Dismiss)
            }
            is GeneralPurchaseResult.Success -> {
                val navigator = FragmentDebugUtils.findNavControllerSafely(fragment, false)
                navigator?.popBackStack()
            }
            is GeneralPurchaseResult.Idle -> return
            else -> {
                val viewModel = fragment.storeViewModel
                // Both handlers are empty; the subscription is added to the view model's
                // disposables.
                a1_2.addDisposable(viewModel.storeRepository.loadStoreState().subscribe({ }, { }), viewModel.disposables)
            }
        }
    }
}
