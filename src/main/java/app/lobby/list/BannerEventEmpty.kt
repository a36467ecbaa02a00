/*
 * A single shared LobbyPrizeItem value that carries no data.
 */
package app.lobby.list

internal object BannerEventEmpty : LobbyPrizeItem()
