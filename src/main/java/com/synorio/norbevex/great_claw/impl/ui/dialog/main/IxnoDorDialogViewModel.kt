/*
 * Holds the claw dialog's screen state in a flow that starts at Initial and is filled by a
 * collector launched when the view model is created. advanceState steps a Loaded state to its
 * next() value, first running a side effect for the intro and claw-rising states. The companion
 * builders turn an IxnoDorModel and its stages into the loaded UI model. playClawRising emits a
 * ClawRising state from that model and then pauses.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.main

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorModel
import com.synorio.norbevex.great_claw.api.model.local.StageModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.LoadedDialogStateModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.ProgressionCellModel
import common.SoundManager
import app.contract.ItemSource2
import app.machine.events.GameEventsRepository
import ixnodor.dialog.IxnoDorStateCollector
import ixnodor.dialog.LoadedStateSelector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.norbevex.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.update

class IxnoDorDialogViewModel(
    soundManager: SoundManager,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    val repository: ItemSource2,
    val actionHandler: GameEventsRepository
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    /**
     * Public and mutable: the collector and playClawRising write to it directly, and advanceState
     * moves it forward.
     */
    val state = MutableStateFlow<IxnoDorDialogState>(IxnoDorDialogState.Initial)

    init {
        // Runs in viewModelScope, so the collector is cancelled when the view model is cleared.
        viewModelScope.launch { IxnoDorStateCollector(this@IxnoDorDialogViewModel).collect() }
    }

    /**
     * The side effect is chosen from the state being left, before the transition is made.
     */
    fun advanceState() {
        when (state.value) {
            is IxnoDorDialogState.Loaded.IntroAnimation -> {
                // The intro has been seen: it is not played again.
                actionHandler.reset()
            }
            is IxnoDorDialogState.Loaded.ClawRising -> {
                // Leaving the claw-rising state clears the repository's selection.
                repository.setSelection(null)
            }
            else -> Unit
        }
        (state.value as? IxnoDorDialogState.Loaded)?.next()?.let {
            state.update(LoadedStateSelector(it))
        }
    }

    companion object {

        @JvmStatic
        fun createProgressionCell(
            state: StageModel,
            isAdvancementInProgress: Boolean
        ): ProgressionCellModel {
            // A null isRewardApplied counts as false. A stage is completed when its completed
            // count equals its mission count, e.g. 3 of 3; a stage with 0 of 0 also counts as
            // completed.
            return ProgressionCellModel(
                missions = state.missionsCount,
                progress = state.normalizedProgress,
                stageNumber = state.number,
                rewards = state.rewards,
                isRewardApplied = state.isRewardApplied ?: false,
                isStageCompleted = state.completedMissionsCount == state.missionsCount,
                isOverallFeatureInProgress = isAdvancementInProgress
            )
        }

        @JvmStatic
        fun createLoadedState(model: IxnoDorModel): LoadedDialogStateModel {
            return LoadedDialogStateModel(
                completedMissions = model.completedMissions,
                progressionCells = model.stages.map {
                    createProgressionCell(
                        state = it,
                        isAdvancementInProgress = model.completedMissions > 0
                    )
                },
                availableTill = model.availableTill
            )
        }

        @JvmStatic
        suspend fun IxnoDorDialogViewModel.playClawRising(
            model: IxnoDorModel,
            stageNumber: Int
        ) {
            val processingState =
                createLoadedState(model).run {
                    copy(
                        progressionCells = progressionCells.map {
                            // Only the given stage is touched, and only when its progress is
                            // exactly 0f. For stageNumber 2 at 0f the cell gets 0.01f; a stage
                            // already at 0.4f keeps 0.4f.
                            if (it.stageNumber == stageNumber && it.progress == 0f) it.copy(progress = 0.01f) else it
                        }
                    )
                }

            state.emit(IxnoDorDialogState.Loaded.ClawRising(processingState))

            // The caller resumes 200 ms after the ClawRising state is emitted.
            delay(200)
        }

    }
}
