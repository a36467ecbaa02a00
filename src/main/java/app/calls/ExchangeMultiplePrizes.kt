package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.claim.ExchangeFewPrizesRequestModel
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource

/** Exchanges the user's prizes (by their ids, all when null) from the given screen. */
class ExchangeMultiplePrizes(
    private val userPrizeIds: String?,
    private val exchangeSource: MultiplePrizeExchangeSource,
) : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? =
        api.exchangePrizes(ExchangeFewPrizesRequestModel(userPrizeIds, exchangeSource.stringValue))
}
