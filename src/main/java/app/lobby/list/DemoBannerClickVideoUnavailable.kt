/*
 * LobbyPrizeItem value holding two integers, x and y, compared by value.
 */
package app.lobby.list

internal data class DemoBannerClickVideoUnavailable(val x: Int, val y: Int) : LobbyPrizeItem()
