/*
 * No-argument callback whose only step is calling checkPrizesAndShip on the fragment's content.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingFragment

class FragmentExchangeClearAction(
    private val fragment: ShippingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.content.checkPrizesAndShip()
    }
}
