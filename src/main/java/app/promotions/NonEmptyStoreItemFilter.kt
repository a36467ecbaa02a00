/*
 * Drops store item pairs whose item id is empty by returning null for them, and passes the same
 * pair on otherwise.
 */
package app.promotions

import com.synorio.norbevex.store_api.StoreItemApiModel

object NonEmptyStoreItemFilter :
    Function1<Pair<StoreItemApiModel, String?>, Pair<StoreItemApiModel, String?>?> {
    override fun invoke(storeItem: Pair<StoreItemApiModel, String?>): Pair<StoreItemApiModel, String?>? {

        return if (storeItem.first.id.isEmpty()) null else storeItem
    }

}
