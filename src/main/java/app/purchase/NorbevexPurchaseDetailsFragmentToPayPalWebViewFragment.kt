/*
 * Navigation action that carries a single URL; the navigation component uses actionId to pick the
 * destination and arguments as its payload.
 */
package app.purchase

import android.os.Bundle
import androidx.navigation.NavDirections

public data class NorbevexPurchaseDetailsFragmentToPayPalWebViewFragment(
  public val url: String,
) : NavDirections {
  public override val actionId: Int =
      com.synorio.norbevex.R.id.norbevexPurchaseDetailsFragment_to_payPalWebViewFragment

  /**
   * A new Bundle is built on every read of this property.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
}
