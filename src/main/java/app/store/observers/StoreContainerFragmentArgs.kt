/*
 * Holds the store container's navigation arguments and rebuilds them from a Bundle. Any key
 * missing from the bundle falls back to its default: false for the flags and null for the coupon.
 * hashCode and toString use their own field order, while equals keeps the data-class behaviour.
 */
package app.store.observers

import android.os.Bundle
import androidx.navigation.NavArgs

public data class StoreContainerFragmentArgs(
  public val coupon: String? = null,
  public val navigateToBonus: Boolean = false,
  public val navigateToFreebie: Boolean = false,
  public val showInviteOnStart: Boolean = false,
  public val isFromGoldenMachine: Boolean = false,
) : NavArgs {

  // Hashes the arguments in navigation-graph order, not constructor order
  public override fun hashCode(): Int {
    // Example: with only navigateToBonus true, result goes 1, 31, 961, 29791 and ends at 923521.
    var result = if (navigateToBonus) 1 else 0
    result = result * 31 + (if (navigateToFreebie) 1 else 0)
    result = result * 31 + (coupon?.hashCode() ?: 0)
    result = result * 31 + (if (showInviteOnStart) 1 else 0)
    result = result * 31 + (if (isFromGoldenMachine) 1 else 0)
    return result
  }

  /**
   * Lists fields in the same order as hashCode, so the text differs from the generated data-class
   * output.
   */
  public override fun toString(): String =
    "StoreContainerFragmentArgs(navigateToBonus=" + navigateToBonus +
        ", navigateToFreebie=" + navigateToFreebie +
        ", coupon=" + coupon +
        ", showInviteOnStart=" + showInviteOnStart +
        ", isFromGoldenMachine=" + isFromGoldenMachine + ')'

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StoreContainerFragmentArgs {
      // Set before any read so the bundle resolves classes with this class's loader while
      // unparcelling its values.
      bundle.setClassLoader(StoreContainerFragmentArgs::class.java.classLoader)
      val __navigateToBonus : Boolean
      if (bundle.containsKey("navigateToBonus")) {
        __navigateToBonus = bundle.getBoolean("navigateToBonus")
      } else {
        __navigateToBonus = false
      }
      val __navigateToFreebie : Boolean
      if (bundle.containsKey("navigateToFreebie")) {
        __navigateToFreebie = bundle.getBoolean("navigateToFreebie")
      } else {
        __navigateToFreebie = false
      }
      val __coupon : String?
      if (bundle.containsKey("coupon")) {
        // A key that is present but holds a null value also yields null.
        __coupon = bundle.getString("coupon")
      } else {
        __coupon = null
      }
      val __showInviteOnStart : Boolean
      if (bundle.containsKey("showInviteOnStart")) {
        __showInviteOnStart = bundle.getBoolean("showInviteOnStart")
      } else {
        __showInviteOnStart = false
      }
      val __isFromGoldenMachine : Boolean
      if (bundle.containsKey("isFromGoldenMachine")) {
        __isFromGoldenMachine = bundle.getBoolean("isFromGoldenMachine")
      } else {
        __isFromGoldenMachine = false
      }
      // Passed by position in constructor order, with coupon first, which differs from the order
      // in which the values were read above.
      return StoreContainerFragmentArgs(__coupon, __navigateToBonus, __navigateToFreebie,
          __showInviteOnStart, __isFromGoldenMachine)
    }
  }
}
