package machinecore

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.functions.Consumer
import android.util.Log

/**
 * A move the server refused: the pause set for a drop is lifted so the video does not stay frozen,
 * and the failure is logged. Idle service moves fail silently.
 */
class GameActionErrorHandler(
    private val viewModel: RegularMachineViewModel,
    private val action: GameAction,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (action == GameAction.TOP_UP_ACTION) {
            viewModel.isVideoOnPause.set(false)
        }
        if (action != GameAction.IDLE_SERVICE_ACTION) {
            Log.e("RegularMachine", "game action ${action.name} failed", error)
        }
    }
}
