package app.calls

import app.api.NorbevexApi

class GameActionQueryMapper(private val storeId: String, private val prizeId: String) :
    (NorbevexApi) -> Any {
    /**
     * Calls getBasicPrize with the store id and prize id.
     */
    override fun invoke(api: NorbevexApi): Any = api.getBasicPrize(storeId, prizeId)
}
