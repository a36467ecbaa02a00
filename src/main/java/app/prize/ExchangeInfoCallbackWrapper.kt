/*
 * Casts an untyped value to ExchangeablePrizesInfoModel and forwards it; null or any other type
 * throws ClassCastException.
 */
package app.prize

import prizes.ExchangeablePrizesInfoModel

/** Exchange info callback. */
class ExchangeInfoCallbackWrapper(
    private val callback: PrizeExchangeInfoUpdater
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback(p1 as ExchangeablePrizesInfoModel)
    }
}
