package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Any payment event shows the view model's loading state; the event itself is
 * ignored.
 */
class ViewModelPaymentEventHandler(
    private val model: ShippingViewModel
) : (Disposable) -> Unit {
    override fun invoke(event: Disposable) {
        model.showLoading()
    }
}
