package app.lobby.list

/**
 * Event for a favorite toggle; isFavorite is the requested new state.
 */
data class PrizeFavoriteClick(
    val prizeId: String,
    val isFavorite: Boolean
): LobbyPrizeItem()
