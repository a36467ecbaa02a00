/*
 * Passes each API error unchanged to the view model's handleApiError, adding no handling of its
 * own.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingViewModel
import api.error.ApiError

class ViewModelClaimErrorHandler(
    private val model: ShippingViewModel
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        model.handleApiError(error)
    }
}
