/*
 * Callback that hides the model's loading state and reads neither the Unit result nor the
 * throwable.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingViewModel

class ViewModelErrorConsumer(
    private val model: ShippingViewModel
) : (Unit, Throwable) -> Unit {
    override fun invoke(result: Unit, err: Throwable) {
        model.hideLoading()
    }
}
