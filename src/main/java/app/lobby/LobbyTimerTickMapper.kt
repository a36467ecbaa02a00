/*
 * Maps each timer tick to a value derived from the view model's current timer state; the tick
 * number itself is not used.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyTimerTickMapper(
        private val viewModel: LobbyViewModel
) : (Long) -> Any? {
    override fun invoke(it: Long) = viewModel.timerState().let { state ->
        if (state is qs.b_2) {
            state.b()
        } else {
            us.c_2(state)
        }
    }
}
