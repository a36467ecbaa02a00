/*
 * Publishes the store items to the controller first, then logs their count, e.g. "size: 3",
 * through logSkinSelected under the machine list category.
 */
package app.calls

import com.synorio.norbevex.model.api.store.StoreModel
import app.analytics2.ErrorCategory

internal class StoreModelHandler(private val storeViewModel: CheckoutController) : (StoreModel) -> Unit {
    override fun invoke(result: StoreModel) {
        with(storeViewModel) {
            storeItems.onNext(result.store)
            eventHandler.logSkinSelected(ErrorCategory.MACHINE_LIST_REQUEST, "size: ${result.store.size}")
        }
    }
}
