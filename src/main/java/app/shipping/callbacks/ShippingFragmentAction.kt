/*
 * A no-argument callback that closes the shipping screen's web view.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingFragment

internal class ShippingFragmentAction(private val fragment: ShippingFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.closeWebView()
  }
}
