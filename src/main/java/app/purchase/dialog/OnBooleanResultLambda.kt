/*
 * Passes the overlay's stored success result to its handler only on true; false, or no stored
 * result, does nothing.
 */
package app.purchase.dialog

import com.synorio.norbevex.util.purchase.inapp.PurchaseInvisibleOverlayFragment

class OnBooleanResultLambda(
private val fragment: PurchaseInvisibleOverlayFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(accepted: Boolean) {
        if (accepted) fragment.successResult?.let(fragment::handleResult)
    }
}
