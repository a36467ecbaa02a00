package app.shipping.callbacks

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel
import kotlin.jvm.internal.a_2
import api.error.ApiError

/**
 * Bound reference to the view model's processApiError, passed where a function from ApiError to
 * Unit is expected.
 */
internal class ProcessApiErrorFunction(model: ShippingViewModel) : a_2(1, model,
    ShippingViewModel::class.java, "processApiError",
    "processApiError(Lcom/synorio/norbevex/core_network_api/ApiError;Lkotlin/jvm/functions/Function1;)V",
    0), Function1<ApiError, Unit> {
  override fun invoke(p1: ApiError) {
    // Sends every error to the base class's default handling and not to a shipping-specific path.
    (this.c as ShippingViewModel).handleApiError(p1)
  }
}
