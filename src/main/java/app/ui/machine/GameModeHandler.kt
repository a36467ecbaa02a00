/*
 * Applies each emitted GameMode to the machine view; nothing happens while the binding or
 * machineView is null.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

class GameModeHandler(
    private val `this$0`: BoundedMachineFragment,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val gameMode = p1 as GameMode?
    val binding = `this$0`.binding
    binding?.run {
      // When a view exists, a null mode throws NullPointerException through !!.
      machineView?.setGameMode(gameMode!!)
    }
  }
}
