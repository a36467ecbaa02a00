/*
 * Navigation action to the prizes container screen carrying one boolean, fromClaim, which defaults
 * to false and is the only value in the Bundle, equality and hash.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

class PrizesContainerFragmentAction(
  val fromClaim: Boolean = false,
) : NavDirections {
  override val actionId: Int = R.id.to_prizesContainerFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("fromClaim", this.fromClaim)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PrizesContainerFragmentAction) return false
    if (this.fromClaim != other.fromClaim) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is 1 for true and 0 for false.
    return if (this.fromClaim) 1 else 0
  }

  override fun toString(): String = "ToPrizesContainerFragment(fromClaim=$fromClaim)"
}
