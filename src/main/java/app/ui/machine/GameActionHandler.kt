/*
 * Ignores its argument and reports the start of the GameAction captured at construction to the
 * view model's dispatchActionStart.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class GameActionHandler(
    private val `this$0`: BoundedMachineViewModel,
    private val `$it`: GameAction,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    `this$0`.dispatchActionStart(`$it`)
  }
}
