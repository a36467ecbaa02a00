/*
 * Shows a new shop status through the fragment's updateStatusIndicator, but only while a binding
 * exists; with a null binding the status is ignored.
 */
package app.ui.freebie

import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment

class ShopStatusHandler(private val fragment: FreebieFragment) : (FreebieShopStatusModel) -> Unit {
    override fun invoke(shopStatus: FreebieShopStatusModel) {
        fragment.binding?.let { binding ->
            fragment.updateStatusIndicator(binding, shopStatus)
        }
    }
}
