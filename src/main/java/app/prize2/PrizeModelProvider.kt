package app.prize2

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel

/**
 * Ignores its argument and always returns the captured prize.
 */
internal class PrizeModelProvider(
    private val model: BasicPrizeModel,
) : (BasicPrizeModel?) -> BasicPrizeModel {
    /**
     * The argument is ignored; every call returns the model given at construction.
     */
    override fun invoke(prize: BasicPrizeModel?): BasicPrizeModel {
        return model
    }
}
