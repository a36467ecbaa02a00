package app.analytics2

/** The fields of a received prize that the exchange and claim events send. */
data class ReceivedPrizeAnalytics(
    val prizeId: String,
    val prizeSkillTier: Int,
    val redeemValue: Int,
)
