package machinecore

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.functions.Consumer
import android.util.Log
import app.machine.regular.ActionErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A move the server refused: the pause set for a drop is lifted so the video does not stay frozen,
 * and the failure is logged (idle service moves fail silently); ActionErrorHandler reports it and
 * quits the line on a low-connectivity timeout.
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
        // The error comes on the request's thread; the line's quit and its popup run on the main one.
        AndroidSchedulers.mainThread().scheduleDirect { ActionErrorHandler(viewModel, action)(error) }
    }
}
