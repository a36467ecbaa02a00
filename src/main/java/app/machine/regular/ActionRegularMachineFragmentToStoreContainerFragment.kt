/*
 * Builds the navigation action from the regular machine screen to the store container, sending
 * four flags and an optional coupon code.
 */
package app.machine.regular

import android.os.Bundle
import com.synorio.norbevex.R
import androidx.navigation.NavDirections

data class ActionRegularMachineFragmentToStoreContainerFragment(
  val  navigateToBonus: Boolean = false,

  val  navigateToFreebie: Boolean = false,

  val  coupon: String? = null,

  val  showInviteOnStart: Boolean = false,
  val isFromGoldenMachine:Boolean = false

) : NavDirections {
  override val actionId: Int = R.id.action_regularMachineFragment_to_storeContainerFragment
  override val arguments: Bundle get() {
    val result = Bundle()
    // All five values are written on every read, so the destination gets false or null for any the
    // caller left at its default.
    result.putBoolean("navigateToBonus", this.navigateToBonus)
    result.putBoolean("navigateToFreebie", this.navigateToFreebie)
    // A null coupon is stored as a null string entry, not left out.
    result.putString("coupon", this.coupon)
    result.putBoolean("showInviteOnStart", this.showInviteOnStart)
    result.putBoolean("isFromGoldenMachine",this.isFromGoldenMachine)
    return result
  }
}
