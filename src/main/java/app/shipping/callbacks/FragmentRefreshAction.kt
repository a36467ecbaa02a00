/*
 * No-argument callback whose only effect is closing the shipping fragment's web view.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingFragment

class FragmentRefreshAction(
    private val fragment: ShippingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.closeWebView()
    }
}
