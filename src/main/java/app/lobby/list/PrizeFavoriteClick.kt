/*
 * Click event that asks to set a prize's favourite state to isFavorite.
 */
package app.lobby.list

data class PrizeFavoriteClick(
    val id: String,
    val isFavorite: Boolean
): LobbyPrizeItem()
