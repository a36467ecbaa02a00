/*
 * Callback that publishes the items of a store bundles response to the controller's bundles
 * subject, passing the list unchanged.
 */
package app.calls

import com.synorio.norbevex.model.api.store.StoreBundlesResponse

internal class StoreBundlesHandler(private val storeViewModel: CheckoutController) : (StoreBundlesResponse) -> Unit {
    override fun invoke(response: StoreBundlesResponse) {
        storeViewModel.bundles.onNext(response.items)
    }
}
