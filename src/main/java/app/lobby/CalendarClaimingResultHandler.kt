package app.lobby

import app.firebase2.PopupProvider
import app.rx.util.applySchedulers
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import com.google.android.play.core.assetpacks.a1_2
import popup.PopupActionPair

class CalendarClaimingResultHandler(
    private val lobbyFragment: LobbyFragment
) : (SelnoZoDialog.CalendarRewardClaimingResult) -> Unit {

    /**
     * Animates and applies calendar rewards on success, or shows an error popup that releases the
     * dialog queue.
     */
    override fun invoke(claimingResult: SelnoZoDialog.CalendarRewardClaimingResult) {
        when (claimingResult) {
            is SelnoZoDialog.CalendarRewardClaimingResult.Success -> {
                val claimingRewardResult = claimingResult.claimedCalendarRewardToBeAnimated
                // Runs only if something was claimed: a missing result, or one with neither
                // rewards nor milestone rewards, does nothing.
                if (claimingRewardResult != null && (claimingRewardResult.rewards != null || claimingRewardResult.milestoneRewards != null)) {
                    lobbyFragment.viewModel.rewardOrigin = RewardOrigin.CALENDAR
                    // Holds queued dialogs while reward counters animate. This branch never
                    // resumes the queue.
                    lobbyFragment.dialogQueueManager?.pause()
                    if (claimingRewardResult.containsRewardWithAnimation) {
                        a1_2.O0(lobbyFragment)
                    }
                    lobbyFragment.showCoinsAmount(claimingRewardResult.coinsSum)
                    lobbyFragment.showTicketsAmount(claimingRewardResult.ticketsSum)
                    lobbyFragment.showFreeRoundsAmount(claimingRewardResult.freeRoundsSum)
                    if (claimingRewardResult.shouldHandleXpBoostReward) {
                        lobbyFragment.viewModel.handleXpBoostReward()
                    }
                    // User data is refreshed after each reward step, so later handlers and the UI
                    // see state that includes earlier rewards. Keep this step order if adding
                    // rewards.
                    lobbyFragment.viewModel.updateUserData()
                    if (claimingRewardResult.shouldHandleUnlockTierReward) {
                        lobbyFragment.viewModel.handleUnlockTierReward()
                    }
                    lobbyFragment.viewModel.updateUserData()
                    if (claimingRewardResult.shouldHandleHappyHourReward) {
                        lobbyFragment.viewModel.handleHappyHourReward(false)
                    }
                    lobbyFragment.viewModel.updateUserData()
                    if (claimingRewardResult.shouldHandleKeysReward) {
                        lobbyFragment.viewModel.handleKeysReward()
                    }
                    if (claimingRewardResult.shouldHandleFreePlayReward) {
                        val lobbyViewModel = lobbyFragment.viewModel
                        // The refresh subscription is tied to the view model's disposables, so it
                        // is cleared with them.
                        a1_2.p(lobbyViewModel.freePlayRepository.refresh().applySchedulers(), lobbyViewModel.disposables)
                    }
                    lobbyFragment.viewModel.updateUserData()
                }
            }
            is SelnoZoDialog.CalendarRewardClaimingResult.Error -> {
                val error = claimingResult.apiError
                // Pausing before the popup keeps other queued dialogs from appearing over it. The
                // popup's callback marks the dialog finished to let the queue continue.
                lobbyFragment.dialogQueueManager?.pause()
                val popupModel = PopupProvider.getPopup(error.code)
                val actionCallbackAndPopupModelPair = PopupActionPair.of(popupModel) {
                    lobbyFragment.dialogQueueManager?.onDialogFinished(null)
                }
                lobbyFragment.showPopup(
                    actionCallbackAndPopupModelPair.first,
                    true,
                    actionCallbackAndPopupModelPair.second
                )
            }
        }
    }

}
