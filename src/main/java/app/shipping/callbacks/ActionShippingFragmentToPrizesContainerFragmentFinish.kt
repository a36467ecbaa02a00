/*
 * Describes the finishing navigation action from the shipping screen to the prizes container. It
 * carries the same single fromClaim argument and uses the same key, so it differs from the plain
 * action only in its action id.
 */
package app.shipping.callbacks

import android.os.Bundle
import com.synorio.norbevex.R
import androidx.navigation.NavDirections

class ActionShippingFragmentToPrizesContainerFragmentFinish(
  val fromClaim: Boolean = false,
) : NavDirections {
  override val actionId: Int = R.id.action_shippingFragment_to_prizesContainerFragment_finish

  override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromClaim", this.fromClaim)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionShippingFragmentToPrizesContainerFragmentFinish) return false
    if (this.fromClaim != other.fromClaim) return false
    return true
  }

  /**
   * Returns 1 for true and 0 for false, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    var result = if (fromClaim) 1 else 0
    return result
  }

  override fun toString():
      String = "ActionShippingFragmentToPrizesContainerFragmentFinish(fromClaim=$fromClaim)"
}
