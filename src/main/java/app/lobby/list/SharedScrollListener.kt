/*
 * Declares one shared instance of LobbyPrizeItem that adds no members.
 */
package app.lobby.list

object SharedScrollListener : LobbyPrizeItem()
