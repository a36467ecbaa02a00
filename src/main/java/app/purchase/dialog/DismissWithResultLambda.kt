/*
 * Wraps the overlay's success exit as a callable that posts the given result under
 * PURCHASE_RESULT_KEY and then dismisses the overlay.
 */
package app.purchase.dialog

import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.util.purchase.inapp.PurchaseInvisibleOverlayFragment

class DismissWithResultLambda(
private val fragment: PurchaseInvisibleOverlayFragment,
private val result: GeneralPurchaseResult,
) : Function0<Unit> {
    override fun invoke() {
        fragment.setResult(result, "PURCHASE_RESULT_KEY")
        fragment.dismiss()
    }
}
