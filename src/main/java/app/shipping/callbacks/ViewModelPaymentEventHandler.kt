package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingViewModel
import ms.b_2

/**
 * Any payment event shows the view model's loading state; the event itself is
 * ignored.
 */
class ViewModelPaymentEventHandler(
    private val model: ShippingViewModel
) : (b_2) -> Unit {
    override fun invoke(event: b_2) {
        model.showLoading()
    }
}
