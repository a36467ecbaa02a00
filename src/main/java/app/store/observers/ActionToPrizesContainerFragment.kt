/*
 * Describes a navigation action whose arguments bundle always carries the fromClaim flag, even
 * when it holds the default false.
 */
package app.store.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

public data class ActionStoreContainerFragmentToPrizesContainerFragment(
  public val fromClaim: Boolean = false,
) : NavDirections {
  public override val actionId: Int = R.id.action_storeContainerFragment_to_prizesContainerFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("fromClaim", this.fromClaim)
      return result
    }
}
