package com.synorio.norbevex.ui.machine

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the destinations the view model emits through navigateTo into the screen effects that
 * ObserveNavigationCoroutine2 carries out, so both streams end in one navigation path.
 */
internal class MachineNavigationCollector(
    private val fragment: RegularMachineFragment,
) : FlowCollector<MachineNavigation> {
    override suspend fun emit(value: MachineNavigation) {
        val model = fragment.content
        val effect: MachineEffect? = when (value) {
            is MachineNavigation.AlveVik -> MachineEffect.ShowWinDialogEffect(value.result)
            is MachineNavigation.KeysPrizeWon -> MachineEffect.ShowWinKeysDialogEffect(value.prize)
            is MachineNavigation.FreePlayPrizeWon -> MachineEffect.ShowWinWithFreePlayDialogEffect(value.prize)
            // The lose dialogs (lose popup on) are the lose-with-level-up dialogs of their currency;
            // the summaries are the play-on dialogs.
            is MachineNavigation.LoseDialog -> MachineEffect.NavigateToLoseWithLevelUpEffect(value.info)
            is MachineNavigation.KeysLoseDialog -> MachineEffect.NavigateToLoseWithLevelUpKeysEffect(value.info)
            is MachineNavigation.LoseSummary -> MachineEffect.ShowDynamicPlayOnEffect(value.info)
            is MachineNavigation.KeysLoseSummary -> MachineEffect.ShowDynamicPlayOnKeysEffect(value.gameCostInKeys)
            is MachineNavigation.FreePlayLoseSummary -> MachineEffect.ShowDynamicPLayOnWithFreePlayEffect(value.info)
            // Each game's end moves the level progress in the toolbar once the game's level progress
            // is loaded (MachineStateListener's LevelProgressLambda), not here as well.
            MachineNavigation.AfterWin, MachineNavigation.AfterLose -> null
            is MachineNavigation.LoseFollowUp -> null
            MachineNavigation.KeysSpent -> {
                fragment.animateKeyWidget(false)
                null
            }
            // onBackPressed(confirmed), the first commit's store entry, ends in the store.
            MachineNavigation.Exit -> MachineEffect.NavigateToStoreEffect
            MachineNavigation.LeaveQueuePrompt -> MachineEffect.ShowLeaveQueueToStoreDialogEffect
            MachineNavigation.Close -> MachineEffect.FinishEffect
            MachineNavigation.CylaRix -> MachineEffect.ShowCylaRixDialogEffect
            is MachineNavigation.PrizeLimited -> MachineEffect.ShowPrizeUnavailableDialogEffect(value.limitationType)
        }
        if (effect != null) {
            // Sent on the main looper's next turn, as sendEffect sends: a destination reached from a
            // dialog's result (the leave-the-line dialog's) navigates once the dialog has closed.
            model.sendEffect(effect)
        }
    }
}
