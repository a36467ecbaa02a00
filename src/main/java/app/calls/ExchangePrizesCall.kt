/*
 * Builds a request to exchange several prizes for one ticket and runs it on the API service. The
 * exchange source is sent as its string value, and the ticket id is passed on even when null.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.claim.ExchangeFewPrizesRequestModel
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource

class ExchangePrizesCall(
  private val ticketId: String?,
  private val exchangeSource: MultiplePrizeExchangeSource
) : (NorbevexApi) -> Any? {

  override fun invoke(service: NorbevexApi): Any? {
    val stringValue = exchangeSource.stringValue
    return service.exchangePrizes(
      ExchangeFewPrizesRequestModel(
        ticketId,
        stringValue
      )
    )
  }
}
