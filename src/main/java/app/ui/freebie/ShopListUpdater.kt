/*
 * Submits each new shop item list to the fragment's adapter; when the adapter is null, the list is
 * dropped.
 */
package app.ui.freebie

import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment

class ShopListUpdater(private val fragment: FreebieFragment) : (List<FreebieShopItemModel>) -> Unit {
    override fun invoke(shopList: List<FreebieShopItemModel>) {
        fragment.adapter?.submitList(shopList)
    }
}
