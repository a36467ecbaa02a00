/*
 * Forwards each API error it receives to the shipping view model's error handling.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingViewModel
import api.error.ApiError

internal class ProcessApiErrorFunction(private val model: ShippingViewModel) : Function1<ApiError, Unit> {
  override fun invoke(p1: ApiError) {
    model.handleApiError(p1)
  }
}
