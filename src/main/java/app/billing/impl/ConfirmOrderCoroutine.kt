package app.billing.impl

import com.synorio.norbevex.util.purchase.billing.model.InAppOrderTokenModel
import app.api.NorbevexApi

/**
 * Suspending wrapper that forwards to verifyInAppOrder with the same arguments.
 */
suspend fun NorbevexApi.ConfirmOrderCoroutine(
    model: InAppOrderTokenModel,
    orderId : String
) = verifyInAppOrder(model,orderId)
