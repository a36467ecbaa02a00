/*
 * Ignores the tick value and resets the view model's keys state on every call.
 */
package keys

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel

class TimerTickHandler(
    private val viewModel: KeyWidgetViewModel
) : (Int) -> Unit {

    override fun invoke(tick: Int) {
        viewModel.resetKeysState()
    }
}
