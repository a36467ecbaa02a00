package lobbyflow

/** The tapped part of a lobby machine, under the name the search screen uses. */
typealias PrizeClickType = PrizeClickSource
