package app.lobby.list

/** An event from the lobby list's holders, under the name the banner holder uses. */
typealias LobbyListEvent = LobbyPrizeItem
