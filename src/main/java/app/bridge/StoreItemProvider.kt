/*
 * Adapts CheckoutController to the store API's item lookup, returning the item with the given id
 * or null.
 */
package app.bridge

import app.calls.CheckoutController
import com.synorio.norbevex.store_api.StoreItemApiModel

class StoreItemProvider(private val repository: CheckoutController) :
    storeapi.StoreItemProvider {
    override fun getStoreItem(id: String): StoreItemApiModel? {
        return repository.findStoreItemById(id)
    }

}
