/*
 * Runs one of two actions as an RxJava Action, chosen by kind. Kind 0 saves the game state when it
 * is this player's turn, then toggles streaming and refreshes. Any other kind marks the view model
 * as loading.
 */
package app.ui.machine

import app.calls.MachineRepository2
import app.calls.SaveGameState
import app.norbevex.viewmodel.SimpleViewModel
import app.machine.MachineEffect
import app.rx.util.subscribeCompletable
import com.synorio.norbevex.feature.machine.api.LocalGameState
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.rxjava3.functions.Action

/**
 * kind selects the branch in run: 0 saves and toggles streaming, and any other value only sets
 * loading.
 */
class SessionTimeoutRunnable(
    private val viewModel: BoundedMachineViewModel,
    private val kind: Int,
) : Action {
    override fun run() {
        when (this.kind) {
            0 -> {
                if (viewModel.isMyTurn()) {
                    val sessionToken = viewModel.sessionToken
                    val machineModel = viewModel.getMachineModel()
                    val gameRepository = viewModel.gameRepository
                    val cGameStateRestored = LocalGameState(sessionToken, 0)
                    val request = SaveGameState(
                        MachineRepository2.machineIdOf(machineModel),
                        cGameStateRestored
                    )
                    // The subscription is added to the view model's disposables. Once the save
                    // completes, ResetAttemptsAction posts a queue position of zero.
                    a1_2.addDisposable(
                        subscribeCompletable(
                            a1_2.callApiCompletable(
                                gameRepository.api,
                                gameRepository.subscribeScheduler,
                                gameRepository.observeScheduler,
                                request
                            ),
                            ResetAttemptsAction(viewModel)
                        ),
                        viewModel.disposables
                    )
                }
                // Flips streamEnabled whether or not a save was started, and does not wait for the
                // save.
                viewModel.streamEnabled.getAndSet(!viewModel.streamEnabled.get())
                viewModel.navigateTo(MachineEffect.Refresh)
                // Reads the flag after the toggle, so the event handler receives the new value.
                viewModel.eventHandler.setStreamEnabled(viewModel.streamEnabled.get())
            }

            else -> {
                // Any kind other than 0, including negative values, only sets isLoading to true.
                SimpleViewModel.setLiveDataValue(viewModel.isLoading, true)
            }
        }
    }
}
