package app.calls

import app.api.NorbevexApi

class GameActionQueryMapper(private val storeId: String, private val prizeId: String) :
    (NorbevexApi) -> Any {
    /**
     * Calls getBasicPrize with the prize id, and the store id as its category.
     */
    override fun invoke(api: NorbevexApi): Any = api.getBasicPrize(prizeId, storeId)
}
