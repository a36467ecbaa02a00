/*
 * Reacts to the outcome of claiming a calendar reward on the store screen. An Error looks up a
 * popup by the API error's key and shows it with a StoreSelectionHandler as its callback, which
 * sends StoreEffect.Restore. A Success with rewards or milestone rewards updates the coin, ticket
 * and free-round displays. When flagged, it also subscribes to the free-play and XP-boost
 * observables and puts those subscriptions into the view model's disposables. Other result types
 * are ignored.
 */
package app.store.observers

import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog.CalendarRewardClaimingResult
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.TicketPagerBinding
import firebase.PopupProvider
import app.rx.util.subscribeObservableDefault
import util.PairFactory

class CalendarClaimingHandler(private val fragment: StoreContainerFragment) : (CalendarRewardClaimingResult) -> Unit {
    override fun invoke(result: CalendarRewardClaimingResult) {
        when (result) {
            is CalendarRewardClaimingResult.Error -> {
                val error = result.apiError
                val popupKey = error.key
                val popup = PopupProvider.getPopup(popupKey)
                val pair = PairFactory.create(popup, StoreSelectionHandler(fragment))
                fragment.showPopupInternal(pair.first, true, pair.second)
            }
            is CalendarRewardClaimingResult.Success -> {
                // A Success without an animated reward, or with neither rewards nor
                // milestoneRewards, ends here with no UI change.
                val claiming = result.claimedCalendarRewardToBeAnimated ?: return
                if (claiming.rewards != null || claiming.milestoneRewards != null) {
                    if (claiming.containsRewardWithAnimation) {
                        a1_2.hideAllProgress(fragment)
                    }
                    fragment.showCoins(claiming.coinsSum)
                    // Tickets and free rounds need the pager binding; when it is null only the
                    // coin display is updated.
                    val binding: TicketPagerBinding? = fragment.pagerBinding
                    if (binding != null) {
                        fragment.showTickets(binding, claiming.ticketsSum)
                        fragment.showFreeRounds(binding, claiming.freeRoundsSum)
                    }
                    if (claiming.shouldHandleFreePlayReward) {
                        val freePlayObs = fragment.storeViewModel.freePlayRewards.observeFreePlayReward()
                        a1_2.addDisposable(subscribeObservableDefault(freePlayObs), fragment.storeViewModel.disposables)
                    }
                    if (claiming.shouldHandleXpBoostReward) {
                        val xpBoostObs = fragment.storeViewModel.freePlayRewards.observeXpBoostReward()
                        a1_2.addDisposable(subscribeObservableDefault(xpBoostObs), fragment.storeViewModel.disposables)
                    }
                } else {
                    return
                }
            }
            else -> {}
        }
    }
}
