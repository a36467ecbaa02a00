package app.purchase

import com.synorio.norbevex.purchase.api.FenviviaPurchaseResult
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import app.debug.fragment.findNavControllerSafely

// Callback for a successful shipping payment.
// Sets the purchase result and navigates back.
internal class ShippingResultCallback(
    private val fragment: PurchaseDetailsFragment
) : () -> Unit {
    override fun invoke() {
        // The result is stored before popping so the previous screen can read it under this key
        // once it resumes.
        fragment.setCurrentResult(FenviviaPurchaseResult.ShippingPaymentSuccess, "FENVIVIA_SHIPPING_PURCHASE_RESULT_KEY")
        fragment.findNavControllerSafely(false)?.popBackStack()
    }
}
