package deliverydetails

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapts the model's processApiError into a one-argument function, so callers can pass it anywhere
 * an (ApiError) -> Unit is expected.
 */
class ProcessApiErrorRef(model: DeliveryDetailsViewModel):
    AdaptedFunctionReference(1, model, DeliveryDetailsViewModel::class.java, "processApiError", "processApiError(Lcom/synorio/norbevex/core_network_api/ApiError;Lkotlin/jvm/functions/Function1;)V", 0),
    Function1<ApiError, Unit> {
        /**
         * Only the ApiError is forwarded, so processApiError's second, function-typed parameter
         * keeps its default.
         */
        override fun invoke(p1: ApiError) {
            (receiver as DeliveryDetailsViewModel).handleApiError(p1)
        }
    }
