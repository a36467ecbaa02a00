/*
 * Holds redeem coin totals and a prize count; previousRedeemCoinsSum defaults to null.
 */
package prizes

data class ExchangeablePrizesInfoModel(
    val redeemCoinsSum: Int = 0,
    val totalPrizes: Int = 0,
    val previousRedeemCoinsSum: Int? = null
)
