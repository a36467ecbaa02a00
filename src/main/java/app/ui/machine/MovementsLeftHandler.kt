/*
 * Ignores its argument and reports the captured GameAction as finished with GameResult.OK and no
 * details, the success counterpart of ErrorHandler.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameAction
import app.game.GameResult
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class MovementsLeftHandler(
    private val `this$0`: BoundedMachineViewModel,
    private val `$it`: GameAction,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    `this$0`.dispatchActionEnd(`$it`, GameResult.OK, null)
  }
}
