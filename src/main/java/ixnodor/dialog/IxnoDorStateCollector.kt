/*
 * Subscribes a handler to the repository's state flow and turns each emitted model into a dialog
 * state. collect suspends for as long as the flow keeps emitting, so it has to run inside a
 * coroutine. Emissions are handled in order, and a claw-rising animation started by the previous
 * emission is cancelled before the next model is mapped.
 */
package ixnodor.dialog

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

class IxnoDorStateCollector(private val viewModel: IxnoDorDialogViewModel) {

    suspend fun collect() {
        viewModel.repository.state.collect(StateHandler(viewModel))
    }


    // Maps each great claw model to the matching dialog state.
    class StateHandler(private val vm: IxnoDorDialogViewModel) :
        FlowCollector<IxnoDorModel> {

        /**
         * Coroutine for the rising animation started by the latest emission; it stays null until
         * an emission reaches that branch.
         */
        private var risingJob: Job? = null

        override suspend fun emit(value: IxnoDorModel) {
            risingJob?.cancel()
            val model = value
            val vm = this.vm

            // A non-positive end time counts as unavailable even when the flag is set. For
            // example, availableTill = 0 gives FeatureIsNotAvailable.
            if (!model.isFeatureAvailable || model.availableTill <= 0L) {
                vm.state.update {
                    IxnoDorDialogState.FeatureIsNotAvailable
                }
            } else if (model.isGrandPrizeClaimed) {
                vm.state.update {
                    IxnoDorDialogState.Finished(
                        model.availableTill,
                        model.stages.map { stageModel -> IxnoDorDialogViewModel.createProgressionCell(stageModel, model.completedMissions > 0) }
                    )
                }
            } else {
                val loaded = IxnoDorDialogViewModel.createLoadedState(model)
                val sceneModel = vm.repository.model

                // While the action handler is not idle, the intro animation state is shown instead
                // of starting the rise.
                if (!vm.actionHandler.isIdle()) {
                    vm.state.update {
                        IxnoDorDialogState.Loaded.IntroAnimation(loaded)
                    }
                } else if (sceneModel != null) {
                    val scope = vm.viewModelScope
                    risingJob = scope.launch {
                        val stageNumber = model.currentStage?.number ?: 0
                        with(IxnoDorDialogViewModel) { vm.playClawRising(sceneModel, stageNumber) }
                        // Stops here if a newer emission cancelled this job during the animation,
                        // so a stale ClawRising state is not emitted over the newer one.
                        ensureActive()
                        vm.state.emit(
                            IxnoDorDialogState.Loaded.ClawRising(
                                IxnoDorDialogViewModel.createLoadedState(model)
                            )
                        )
                    }
                } else {
                    vm.state.update {
                        IxnoDorDialogState.Loaded.Idle(loaded)
                    }
                }
            }
        }

    }
}
