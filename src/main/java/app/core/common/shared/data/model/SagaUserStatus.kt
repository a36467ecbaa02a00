package app.core.common.shared.data.model

/** The user's saga status: hearts, the game cost toward the next heart, and the campaign it belongs to. */
data class SagaUserStatus(
    val heartsQuantity: Int = 0,
    val gameCostSumToGetNewHeart: Int = Int.MAX_VALUE,
    val gameCostCurrentSum: Int = 0,
    val availableTill: Long = 0L,
    val campaignId: String = "",
    val isForFreeUser: Boolean = false,
)
