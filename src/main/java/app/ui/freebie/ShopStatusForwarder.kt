/*
 * Passes each shop status unchanged to the wrapped ShopStatusHandler.
 */
package app.ui.freebie

import com.synorio.norbevex.model.api.store.FreebieShopStatusModel

class ShopStatusForwarder(private val handler: ShopStatusHandler) : (FreebieShopStatusModel) -> Unit {
    override fun invoke(p1: FreebieShopStatusModel) {
        handler(p1)
    }
}
