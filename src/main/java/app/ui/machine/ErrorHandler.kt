/*
 * Turns a failed game action into an ERROR end event for the GameAction captured at construction.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameAction
import app.game.GameResult
import api.error.ApiError
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ErrorHandler(
    private val `this$0`: BoundedMachineViewModel,
    private val `$it`: GameAction,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    p1 as Throwable
    val result = GameResult.ERROR
    // ApiError's errorMessage wins; any other Throwable, or an ApiError whose errorMessage is
    // null, falls back to message, which may also be null.
    val details = (p1 as? ApiError)?.errorMessage ?: p1.message
    `this$0`.dispatchActionEnd(`$it`, result, details)
  }
}
