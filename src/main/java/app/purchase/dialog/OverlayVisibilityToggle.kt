/*
 * Shows the purchase fragment's progress indicator for true and hides it for false. Nothing
 * happens while the binding or the view is null.
 */
package app.purchase.dialog

import androidx.core.view.isVisible
import com.synorio.norbevex.util.purchase.inapp.PurchaseInvisibleOverlayFragment

class OverlayVisibilityToggle(val fragment: PurchaseInvisibleOverlayFragment) : (Boolean) -> Unit{
    override fun invoke(p1: Boolean) {
        fragment.binding?.purchaseProgress?.isVisible =
            p1
    }
}
