/*
 * Describes the navigation from the free-play won dialog to the prizes container as a
 * NavDirections value carrying one boolean, fromClaim, which defaults to false.
 */
package app.alvevik

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

class AlveVikToPrizesContainerArgs(
    val fromClaim: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.alveVikWithFreePlayDialog_to_prizesContainerFragment

  /**
   * Builds a new Bundle on each read, storing the flag under the key fromClaim.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("fromClaim", this.fromClaim)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlveVikToPrizesContainerArgs) return false
    if (fromClaim != other.fromClaim) return false
    return true
  }

  /**
   * Equality depends only on fromClaim, so the two possible values hash to 1 and 0, matching
   * equals.
   */
  override fun hashCode(): Int = if (fromClaim) 1 else 0

  override fun toString(): String {
    return "AlveVikWithFreePlayDialogToPrizesContainerFragment(fromClaim=$fromClaim)"
  }
}
