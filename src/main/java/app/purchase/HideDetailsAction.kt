/*
 * A no-argument function object that closes the purchase details screen via closeScreen(false).
 */
package app.purchase

import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment

class HideDetailsAction(private val fragment: PurchaseDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeScreen(false)
    }
}
