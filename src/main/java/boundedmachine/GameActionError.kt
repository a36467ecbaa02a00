package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import android.util.Log
import com.synorio.norbevex.feature.machine.api.GameAction

/**
 * A move the server refused: a pending top-up is dropped and the failure logged.
 */
class GameActionError(
    private val viewModel: BoundedMachineViewModel,
    private val action: GameAction,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (action == GameAction.TOP_UP_ACTION) {
            viewModel.topUpPending.set(false)
        }
        if (action != GameAction.IDLE_SERVICE_ACTION) {
            Log.e("BoundedMachine", "game action ${action.name} failed", error)
        }
    }
}
