package app.analytics2

/** A store package as the store events report it. */
data class StoreItemAnalytics(
    val coins: Int,
    val formattedPrice: String,
    val currency: String,
    val position: Int,
    val color: String,
    val itemId: String = "",
)
