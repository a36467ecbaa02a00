/*
 * Builds the navigation action from the regular machine screen to the inventory, passing one
 * boolean under the key "fromClaim".
 */
package app.machine.regular

import android.os.Bundle
import com.synorio.norbevex.R
import androidx.navigation.NavDirections

data class ActionRegularMachineFragmentToInventory(
  val fromClaim: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.action_regularMachineFragment_to_inventory
  /**
   * A new Bundle is built on every read, so the flag's default of false is sent when the caller
   * omits it.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("fromClaim", this.fromClaim)
    return result
  }
}
