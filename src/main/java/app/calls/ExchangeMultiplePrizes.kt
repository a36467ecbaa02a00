package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource

/** Asks which of the user's prizes (by their ids, all when null) may be exchanged from the given screen, and for how many coins. */
class ExchangeMultiplePrizes(
    private val userPrizeIds: String?,
    private val exchangeSource: MultiplePrizeExchangeSource,
) : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? =
        api.getExchangablePrizes(userPrizeIds, exchangeSource.stringValue)
}
