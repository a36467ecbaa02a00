/*
 * No-argument callback that asks the shipping fragment to open its delivery details.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingFragment

class FragmentDeliveryDetailsAction(
    private val fragment: ShippingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openDeliveryDetails()
    }
}
