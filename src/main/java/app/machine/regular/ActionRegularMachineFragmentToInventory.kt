package app.machine.regular

import android.os.Bundle
import com.synorio.norbevex.R
import l1.y_2

/**
 * Navigation action to the inventory; fromClaim defaults to false and is always written to the
 * bundle.
 */
data class ActionRegularMachineFragmentToInventory(
  val fromClaim: Boolean = false
) : y_2 {
  override val actionId: Int = R.id.action_regularMachineFragment_to_inventory
  override fun a(): Int = actionId
  override fun b(): Bundle  {
    val result = Bundle()
    result.putBoolean("fromClaim", this.fromClaim)
    return result
  }
}
