/*
 * Wraps the item ID in a FreebieShopPurchaseItemRequest and sends it through the API purchase
 * call.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.store.FreebieShopPurchaseItemRequest

class PurchaseFreebieItemLambda(private val itemId: String) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.purchaseFreebieItem(FreebieShopPurchaseItemRequest(itemId))
	}
}
