/*
 * Acts as the error callback for a movement action request. It always ends the action with an
 * ERROR result. For an ApiError on any action other than TOP_UP_ACTION and IDLE_SERVICE_ACTION, it
 * logs at most one report per session id. It then quits the queue when a timeout counts as low
 * connectivity.
 */
package app.machine.regular

import api.error.ApiError
import api.error.ApiErrorCode
import app.calls.MachineRepository2
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import app.firebase.FirebaseSettings
import app.game.GameResult

/**
 * Handles a failed movement action: reports the error result and, for API errors,
 * tracks the error once and quits the game on a low-connectivity timeout.
 */
class ActionErrorHandler(
    private val viewModel: RegularMachineViewModel,
    private val action: GameAction
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Prefers the API's own error message and falls back to the Throwable message, which may
        // be null.
        val errorMessage = (error as? ApiError)?.errorMessage ?: error.message
        // The action end is dispatched before any reporting, so the failure is delivered even when
        // the report below is skipped.
        viewModel.dispatchActionEnd(action, GameResult.ERROR, errorMessage)

        // Report API errors of movement actions
        if (error is ApiError) {
            if (action != GameAction.TOP_UP_ACTION && 
                action != GameAction.IDLE_SERVICE_ACTION) {
                // Storing the session id makes later errors in the same session skip both the log
                // and the quit; a new session id enables one report again.
                if (viewModel.sessionId != viewModel.lastErrorReportToken) {
                    viewModel.lastErrorReportToken = viewModel.sessionId
                    // A timeout alone is not enough; the remote quitOnTimeoutEnabled setting must
                    // also be on.
                    val isLowConnectivity = error.errorCode == ApiErrorCode.ERROR_TIMEOUT_EXCEPTION &&
                            FirebaseSettings.quitOnTimeoutEnabled
                    
                    // Maps the action to the label sent with the log entry.
                    val actionName = when (action) {
                        GameAction.TOP_DOWN_ACTION -> "moveForwardOn"
                        GameAction.TOP_UP_ACTION -> "moveForwardOff"
                        GameAction.RIGHT_DOWN_ACTION -> "moveRightOn"
                        GameAction.RIGHT_UP_ACTION -> "moveRightOff"
                        GameAction.IDLE_SERVICE_ACTION -> "service event, should never happen"
                    }
                    
                    val machineUrl = MachineRepository2.getMachineUrl(viewModel.currentMachine())
                    viewModel.eventHandler.logUserAction(
                        viewModel.currentMachine().machineId,
                        isLowConnectivity,
                        actionName,
                        machineUrl,
                        error.errorCode.name,
                        error.errorMessage
                    )
                    
                    // The quit happens only after the error has been logged.
                    if (isLowConnectivity) {
                        viewModel.quitQueue(true, LowConnectivityAction(viewModel))
                    }
                }
            }
        }
    }
}
