package app.calls

import app.api.NorbevexApi
import app.util.callSingle
import com.synorio.norbevex.model.api.sale.SaleStatusApiModel

/** The last step of the store load: asks whether a sale runs and keeps the answer in the promotion prefs. */
class SaleStatusLoader(private val owner: CheckoutController) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        callSingle(owner.norbevexApi, owner.networkPrefs, owner.userModelPrefs, { api: NorbevexApi -> api.getSaleStatus() })
            .doOnSuccess { status ->
                if (status is SaleStatusApiModel) {
                    owner.promotionPrefs.isStoreSaleActive.set(status.isActive)
                }
            }
}
