/*
 * Runs as an RxJava Action whose mode picks one of three jobs on the regular machine view model.
 * Mode 0 asks for the video player to be reinitialised, 1 toggles pause, and any other value
 * pushes InitialMode into the game mode subject. With an active session, the pause toggle first
 * saves the game state through the machine API. It then flips the shared pause flag, reinitialises
 * the player and passes the new paused state to the game repository.
 */
package app.machine.regular

import app.calls.MachineRepository2
import app.calls.SaveGameState
import app.rx.util.subscribeCompletable
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.LocalGameState
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import lobby.search.callbacks.MultiCallbackAdapter
import io.reactivex.rxjava3.functions.Action

class ViewModelTask(
    private val viewModel: RegularMachineViewModel,
    private val mode: Int
) : Action {
    override fun run() {
        when (mode) {
            0 -> viewModel.sendEffect(MachineEffect.ReinitVideoPlayerEffect)
            1 -> {
                if (viewModel.isSessionActive) {
                    val token = viewModel.sessionToken
                    val prize = viewModel.mergedPrize
                    val repository = viewModel.machineRepository
                    val gameState = LocalGameState(token, 0)

                    val url = MachineRepository2.getMachineUrl(prize)
                    val source = com.google.android.play.core.assetpacks.a1_2.callApiCompletable(
                        repository.api,
                        repository.scheduler,
                        repository.errorHandler,
                        SaveGameState(url, gameState)
                    )
                    val errorHandler = MultiCallbackAdapter(
                        14,
                        PauseExceptionHandler(viewModel)
                    )

                    // Adding the subscription to the view model's disposables ties the save
                    // request to the view model's lifetime; failures reach PauseExceptionHandler,
                    // and completion runs ResetHeaderAction.
                    com.google.android.play.core.assetpacks.a1_2.addDisposable(
                        subscribeCompletable(
                            ss.k_2(source, ps.a_2.d, errorHandler, ps.a_2.c),
                            ResetHeaderAction(viewModel)
                        ),
                        viewModel.disposables
                    )
                }


                // The flip happens whether or not a session was active: a flag holding false
                // becomes true, and that true is what setPaused receives below.
                val newValue = viewModel.pauseFlag.let {
                    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
                    it!!.set(!it.get())
                    it
                }
                viewModel.sendEffect(MachineEffect.ReinitVideoPlayerEffect)


                val pausedValue = newValue.get()
                val gameApiService = viewModel.gameRepository
                gameApiService.setPaused(pausedValue)
            }

            else -> {
                viewModel.gameModeSubject.onNext(GameMode.InitialMode)
            }
        }
    }
}
