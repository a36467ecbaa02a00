/*
 * Drives the view model's video state from player callbacks. A start sets StartedState and calls
 * showNoConnection, while a load or an error sets LoadedState or ErrorState and calls
 * hideNoConnection. Every start, load and error is tracked with the stream setting read from
 * streamConfig().udp: UDP when true and TCP otherwise. Errors are dispatched by type to popups or
 * a player reinit, and a load may also push a game state update to the server.
 */
package app.machine.regular

import app.calls.MachineRepository2
import app.firebase2.PopupProvider
import app.game.GameResult
import app.latency.StreamListener
import app.network.NorbevexApi
import tracking.StreamSettings
import player.VideoListener
import com.synorio.norbevex.feature.machine.api.LocalGameState
import com.synorio.norbevex.feature.machine.api.VideoState
import com.synorio.norbevex.ui.machine.ErrorToastLambda
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2

/**
 * Maps video player lifecycle events onto view model state, tracking and recovery popups. The
 * machine view's player reports under the stream's names: a timeout is an error, the first frame
 * shown (onStopped) is loaded.
 */
public class VideoStateListener(private val viewModel: RegularMachineViewModel) : VideoListener, StreamListener {
    /**
     * Timeouts take the full error path, with the timeout code used as the error type.
     */
    override fun onTimeout(errorCode: Int) = onError(errorCode)

    override fun onStopped() = onLoaded()

    override fun onError(type: Int) {
        viewModel.trackGameResult(GameResult.ERROR, type, if (viewModel.streamConfig().udp) StreamSettings.UDP else StreamSettings.TCP, viewModel.getUserRole())
        viewModel.videoState = VideoState.ErrorState
        viewModel.hideNoConnection()
        val funnelEventsPoster = viewModel
        // Only types 0, 1 and 2 get further handling; any other type stops after tracking and the
        // state change.
        when (type) {
            0 -> {
                val result = if (viewModel.streamConfig().udp) StreamSettings.UDP else StreamSettings.TCP
                // Each branch reports its type to onItem before choosing a popup; type 0 pairs the
                // camera popup with ErrorToastLambda.
                funnelEventsPoster.onItem(result, 0)
                viewModel.showPopup(PopupProvider.getPopup("Gameplay_camera_unavailable"), ErrorToastLambda(viewModel))
            }

            1 -> {
                funnelEventsPoster.onItem(if (viewModel.streamConfig().udp) StreamSettings.UDP else StreamSettings.TCP, 1)
                viewModel.showPopup(PopupProvider.getPopup("UDP_crash_prevented"), MachineResetCallback(viewModel))
            }

            2 -> {
                val result = if (viewModel.streamConfig().udp) StreamSettings.UDP else StreamSettings.TCP
                funnelEventsPoster.onItem(result, 2)
                // The player is reinitialised once; a repeated failure shows the popup
                if (viewModel.videoRetried) {
                    // videoRetried is never reset in this class, so after one reinit every later
                    // type 2 error shows the popup.
                    viewModel.showPopup(PopupProvider.getPopup("UDP_crash_prevented"), MachineResetCallback(viewModel))
                } else {
                    viewModel.videoRetried = true
                    viewModel.sendEffect(MachineEffect.ReinitVideoPlayerEffect)
                }
            }
        }
    }

    override fun onStarted() {
        val config = viewModel.streamConfig()
        val sameConfig = viewModel.streamConfig()
        // The stream URL and udp flag are tracked along with the derived setting and the user
        // role.
        viewModel.trackStream(config.url, sameConfig.udp, if (viewModel.streamConfig().udp) StreamSettings.UDP else StreamSettings.TCP, viewModel.getUserRole())
        viewModel.videoState = VideoState.StartedState
        viewModel.showNoConnection()
    }

    /**
     * On first frames, records success and clears loading before starting the game session.
     */
    override fun onLoaded() {
        viewModel.trackGameResult(result = GameResult.OK, creditConsumed = null, streamSettings = if (viewModel.streamConfig().udp) StreamSettings.UDP else StreamSettings.TCP, playerRole = viewModel.getUserRole())
        viewModel.videoState = VideoState.LoadedState
        viewModel.hideNoConnection()
        viewModel.startGameSession()
        val status = viewModel.startCountdown.value
        // Example: a countdown of 0 while playing sends the update; null, 3, or 0 when not playing
        // skips it.
        if (status != null && status == 0 && viewModel.isPlaying()) {
            val sessionToken = viewModel.sessionId
            val prize = viewModel.machine
            val repository = viewModel.gameRepository
            val state = LocalGameState(sessionToken, 1)
            // The update is sent to the machine URL built from viewModel.machine.
            val prizeKey = MachineRepository2.getMachineUrlWithId(prize)
            val completable = a1_2.callApiCompletable(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs) { api: NorbevexApi ->
                api.updateGameState(prizeKey, state)
            }
            // Completion runs RetryConnectionLambda and errors go to ResumeErrorHandler; the
            // subscription joins the view model's disposables.
            a1_2.addDisposable(
                completable.subscribe({ RetryConnectionLambda(viewModel)() }, { ResumeErrorHandler(viewModel)(it) }),
                viewModel.disposables
            )
        }
    }
}
