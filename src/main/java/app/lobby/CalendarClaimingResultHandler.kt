/*
 * Reacts to the outcome of a calendar reward claim in the lobby. On success with rewards or
 * milestone rewards present, it marks the calendar as the animation initiator, pauses the dialog
 * queue, hides progress when an animated reward exists, then hands coin, ticket and free round
 * sums to the fragment and refreshes user data, keys or happy hour as the result flags ask. On
 * error it pauses the queue and shows the popup keyed by the error, whose action callback reports
 * the dialog finished to the queue.
 */
package app.lobby

import lobbyflow.AddingAnimationInitiator
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import com.google.android.play.core.assetpacks.a1_2
import popup.PopupActionPair

class CalendarClaimingResultHandler(
    private val lobbyFragment: LobbyFragment
) : (SelnoZoDialog.CalendarRewardClaimingResult) -> Unit {

    override fun invoke(claimingResult: SelnoZoDialog.CalendarRewardClaimingResult) {
        when (claimingResult) {
            is SelnoZoDialog.CalendarRewardClaimingResult.Success -> {
                val claimingRewardResult = claimingResult.claimedCalendarRewardToBeAnimated
                // A success with no result to animate, or with both reward lists null, does
                // nothing: the queue is not paused and no sums are applied.
                if (claimingRewardResult != null && (claimingRewardResult.rewards != null || claimingRewardResult.milestoneRewards != null)) {
                    lobbyFragment.viewModel.addingAnimationInitiator = AddingAnimationInitiator.CALENDAR
                    lobbyFragment.dialogQueue?.pause()
                    if (claimingRewardResult.containsRewardWithAnimation) {
                        a1_2.hideAllProgress(lobbyFragment)
                    }
                    lobbyFragment.handleCoinsReward(claimingRewardResult.coinsSum)
                    lobbyFragment.handleTicketsReward(claimingRewardResult.ticketsSum)
                    lobbyFragment.handleFreeRoundReward(claimingRewardResult.freeRoundsSum)
                    if (claimingRewardResult.shouldHandleXpBoostReward) {
                        lobbyFragment.viewModel.refreshUser()
                    }
                    lobbyFragment.viewModel.refreshUser()
                    if (claimingRewardResult.shouldHandleUnlockTierReward) {
                        lobbyFragment.viewModel.refreshUser()
                    }
                    lobbyFragment.viewModel.refreshUser()
                    if (claimingRewardResult.shouldHandleHappyHourReward) {
                        lobbyFragment.viewModel.openHappyHour(false)
                    }
                    lobbyFragment.viewModel.refreshUser()
                    if (claimingRewardResult.shouldHandleKeysReward) {
                        lobbyFragment.viewModel.refreshKeys()
                    }
                    if (claimingRewardResult.shouldHandleFreePlayReward) {
                        // The free play balance comes with the user, which is read again.
                        lobbyFragment.viewModel.refreshUser()
                    }
                    lobbyFragment.viewModel.refreshUser()
                }
            }
            is SelnoZoDialog.CalendarRewardClaimingResult.Error -> {
                val error = claimingResult.apiError
                lobbyFragment.dialogQueue?.pause()
                val popupModel = lobbyFragment.viewModel.popupByKey(error.errorPopupKey)
                // The action index passed to the callback is ignored, so any action on the popup
                // finishes the dialog with null.
                val actionCallbackAndPopupModelPair = PopupActionPair.of(popupModel) { _: Int ->
                    lobbyFragment.dialogQueue?.onDialogFinished(null)
                    Unit
                }
                lobbyFragment.showPopupInternal(
                    actionCallbackAndPopupModelPair.first,
                    true,
                    actionCallbackAndPopupModelPair.second
                )
            }
        }
    }

}
