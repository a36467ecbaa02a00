package app.billing.impl

import com.synorio.norbevex.util.purchase.billing.model.InAppOrderModel
import app.api.NorbevexApi

/**
 * Suspending wrapper that forwards to saveInAppOrder with the same product.
 */
suspend fun NorbevexApi.PostOrderCoroutine(
    product: InAppOrderModel
) = saveInAppOrder(product)
