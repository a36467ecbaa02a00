/*
 * Contract for fetching a store item by bundle id, with a nullable result.
 */
package storeapi

import com.synorio.norbevex.store_api.StoreItemApiModel

interface StoreItemProvider {
  fun getStoreItem(bundleId: String): StoreItemApiModel?
}
