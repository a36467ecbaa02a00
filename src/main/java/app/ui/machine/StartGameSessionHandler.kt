/*
 * Turns a started game session result into view model setup followed by a delayed start. It clears
 * the requested and joined flags, marks video as prepared, resets the XP lock, stores the session
 * token, sets queue position 2 and logs analytics, then returns a k_2 built from a one-second
 * delay, a_2.d passed twice and a SessionStartSuccessHandler for the session id.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.model.api.game.analytics
import com.synorio.norbevex.model.api.game.StartGameSessionResultModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.GameState
import ps.a_2
import app.rx.util.delayInMillis
import ss.g_2
import ss.k_2

internal class StartGameSessionHandler(
    private val viewModel: BoundedMachineViewModel,
    private val sessionId: String
) : (StartGameSessionResultModel) -> k_2 {

    override fun invoke(result: StartGameSessionResultModel): k_2 {
        viewModel.onSessionStarting()
        viewModel.queuePending()
        viewModel.sessionRequested.set(false)
        viewModel.sessionJoined.set(false)
        viewModel.videoPrepared.set(true)
        viewModel.xpLock.reset()
        viewModel.sessionToken = result.sessionToken
        viewModel.queuePosition.update(2)
        viewModel.sendAnalyticsEvents(
            "exp_play_now_animation",
            "exp_play_now_animation_BRAZE_DUPLICATION_HACK"
        )
        val machineAnalytics = viewModel.machineModel.analytics(GameCurrency.COINS)
        viewModel.analytics.setMachine(machineAnalytics)
        // The launch event is logged only when the current machine state is a daily free round.
        if (viewModel.machineState is GameState.DailyFreeRound) {
            viewModel.analytics.logLaunchEvent()
        }
        // Runs the session start action once a one second delay has completed
        val emptyConsumer = a_2.d
        return k_2(
            g_2.a.delayInMillis(1000L),
            emptyConsumer,
            emptyConsumer,
            SessionStartSuccessHandler(viewModel, sessionId)
        )
    }
}
