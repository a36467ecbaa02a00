package app.shipping.callbacks

import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.shipping.ShippingFragment

/**
 * Refreshes purchase state after a purchase result.
 */
class GeneralPurchaseResultHandler(
    private val fragment: ShippingFragment
) : (GeneralPurchaseResult) -> Unit {
    override fun invoke(result: GeneralPurchaseResult) {
        when (result) {
            is GeneralPurchaseResult.Idle,
            is GeneralPurchaseResult.Canceled -> Unit
            else -> {
                // A completed purchase may have changed the user's group and offers, so the user
                // is read again and the list rebuilt.
                fragment.content.reloadDeliveryDetails()
            }
        }
    }
}
