/*
 * Callback that accepts a freebie shop status and discards it.
 */
package bottombar

import com.synorio.norbevex.model.api.store.FreebieShopStatusModel

object IgnoreFreebieStatusFunction : (FreebieShopStatusModel) -> Unit {
    override fun invoke(it: FreebieShopStatusModel) = Unit
}
