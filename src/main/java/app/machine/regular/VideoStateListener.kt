package app.machine.regular

import app.calls.MachineRepository2
import app.calls.SaveGameState
import app.firebase2.PopupProvider
import app.game.GameResult
import app.pairs.PairFactory
import app.rx.util.subscribeCompletable
import app.stream.StreamSettings
import player.VideoListener
import com.synorio.norbevex.feature.machine.api.LocalGameState
import com.synorio.norbevex.feature.machine.api.VideoState
import com.synorio.norbevex.ui.machine.ErrorToastLambda
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2
import lobby.search.callbacks.ConsumerAdapter

/**
 * Maps video player lifecycle events onto view model state, tracking and recovery popups.
 */
public class VideoStateListener(private val viewModel: RegularMachineViewModel) : VideoListener {
    /**
     * Every error is tracked with the current protocol and ends loading before type-specific
     * handling; unknown types stop there.
     */
    override fun onError(type: Int) {
        viewModel.trackGameResult(GameResult.ERROR, type, if (viewModel.streamConfig().useUdp) StreamSettings.UDP else StreamSettings.TCP, viewModel.userRole)
        viewModel.videoState = VideoState.ErrorState
        viewModel.setVideoLoading(isLoading = false)
        val funnelEventsPoster = viewModel.funnelEventsPoster
        when (type) {
            // Type 0 means the camera is unavailable; the popup's action is the error toast
            // callback.
            0 -> {
                val result = if (viewModel.streamConfig().useUdp) StreamSettings.UDP else StreamSettings.TCP
                funnelEventsPoster.onItem(result, 0)
                viewModel.postPopup(PairFactory.of(PopupProvider.getString("Gameplay_camera_unavailable"), ErrorToastLambda(viewModel)))
            }

            // Type 1 always offers a machine reset, with no retry.
            1 -> {
                funnelEventsPoster.onItem(if (viewModel.streamConfig().useUdp) StreamSettings.UDP else StreamSettings.TCP, 1)
                viewModel.postPopup(PairFactory.of(PopupProvider.getString("UDP_crash_prevented"), MachineResetCallback(viewModel)))
            }

            2 -> {
                val result = if (viewModel.streamConfig().useUdp) StreamSettings.UDP else StreamSettings.TCP
                funnelEventsPoster.onItem(result, 2)
                // The player is reinitialised once; a repeated failure shows the popup
                if (viewModel.videoRetried) {
                    viewModel.postPopup(PairFactory.of(PopupProvider.getString("UDP_crash_prevented"), MachineResetCallback(viewModel)))
                } else {
                    viewModel.videoRetried = true
                    viewModel.sendEffect(MachineEffect.ReinitVideoPlayerEffect)
                }
            }
        }
    }

    /**
     * Starts the stream with the configured endpoint and protocol, then marks loading until
     * onLoaded or onError.
     */
    override fun onStarted() {
        val config = viewModel.streamConfig()
        val sameConfig = viewModel.streamConfig()
        viewModel.startStream(config.endpoint, sameConfig.useUdp, if (viewModel.streamConfig().useUdp) StreamSettings.UDP else StreamSettings.TCP, viewModel.userRole)
        viewModel.videoState = VideoState.StartedState
        viewModel.setVideoLoading(isLoading = true)
    }

    /**
     * On first frames, records success and clears loading before notifying readiness.
     */
    override fun onLoaded() {
        viewModel.trackGameResult(result = GameResult.OK, errorType = null, streamingProtocol = if (viewModel.streamConfig().useUdp) StreamSettings.UDP else StreamSettings.TCP, userRole = viewModel.userRole)
        viewModel.videoState = VideoState.LoadedState
        viewModel.setVideoLoading(isLoading = false)
        viewModel.onVideoReady()
        val status = viewModel.playState.d() as Int?
        if (status != null && status == 0 && viewModel.isPlaying()) {
            val sessionToken = viewModel.sessionToken
            val prize = viewModel.mergedPrize()
            val repository = viewModel.gameStateRepository
            val state = LocalGameState(sessionToken, 1)
            val prizeKey = MachineRepository2.prizeKey(prize)
            val saveState = SaveGameState(prizeKey, state)
            val completable = a1_2.A(repository.dataSource, repository.subscribeScheduler, repository.observeScheduler, saveState)
            val onError = ConsumerAdapter(19, ResumeErrorHandler(viewModel))
            a1_2.p(
                subscribeCompletable(ss.k_2(completable, ps.a_2.d, onError, ps.a_2.c), RetryConnectionLambda(viewModel)),
                viewModel.disposables
            )
        }
    }
}
