package lobby

/** The tapped part of a lobby machine, under the name the merged-prize handler uses. */
typealias PrizeClickType = lobbyflow.PrizeClickSource
