/*
 * Passes each shop item list unchanged to the wrapped ShopListUpdater.
 */
package app.ui.freebie

import com.synorio.norbevex.model.api.store.FreebieShopItemModel

class ShopListForwarder(private val handler: ShopListUpdater) : (List<FreebieShopItemModel>) -> Unit {
    override fun invoke(p1: List<FreebieShopItemModel>) {
        handler(p1)
    }
}
