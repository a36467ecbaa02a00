package app.shipping.callbacks

import android.os.Bundle
import com.synorio.norbevex.R
import l1.y_2

/**
 * Navigation action to the prizes container; fromClaim is its only argument.
 */
class ActionShippingFragmentToPrizesContainerFragment(
  val fromClaim: Boolean = false,
) : y_2 {
  override val actionId: Int = R.id.action_shippingFragment_to_prizesContainerFragment

  override fun a(): Int = actionId

  override fun b(): Bundle {
      val result = Bundle()
      // Key must match the argument name the destination reads.
      result.putBoolean("fromClaim", this.fromClaim)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionShippingFragmentToPrizesContainerFragment) return false
    if (this.fromClaim != other.fromClaim) return false
    return true
  }

  /**
   * Hash is 1 when fromClaim is true and 0 otherwise, which agrees with equals.
   */
  override fun hashCode(): Int {
    var result = if (fromClaim) 1 else 0
    return result
  }

  override fun toString(): String {
    return "ActionShippingFragmentToPrizesContainerFragment(fromClaim=$fromClaim)"
  }
}
