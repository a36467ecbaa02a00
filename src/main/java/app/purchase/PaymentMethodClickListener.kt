/*
 * Click listener for a payment method row: option 0 only switches the view model to CARD, and any
 * other option selects CARD and starts the card purchase at once.
 */
package app.purchase

import android.view.View
import com.synorio.norbevex.ui.bluesnappurchasedetails.PaymentMethod
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment

class PaymentMethodClickListener(
    private val fragment: PurchaseDetailsFragment,
    private val option: Int,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (option) {
            0 -> {
                with(fragment.viewModel) {
                    changePaymentMethod(PaymentMethod.CARD)
                }
            }

            else ->
                with(fragment.viewModel) {
                    // The selection is set before purchaseWithCard runs, so the purchase sees CARD
                    // as the chosen method.
                    updateValue(selectedPaymentMethod, PaymentMethod.CARD)
                    purchaseWithCard()
                }
        }
    }
}
