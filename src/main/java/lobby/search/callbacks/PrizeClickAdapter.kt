/*
 * Passes a nullable prize to onSelect as non-null, so a null prize throws NullPointerException.
 */
package lobby.search.callbacks

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel

class PrizeClickAdapter(
    private val onSelect: (BasicPrizeModel) -> Unit
) : (BasicPrizeModel?) -> Unit {
    override fun invoke(model: BasicPrizeModel?) {
        onSelect(model!!)
    }
}
