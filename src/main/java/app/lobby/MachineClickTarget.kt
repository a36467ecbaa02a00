package app.lobby

/** The tapped part of a lobby machine, under the name the category list uses. */
typealias MachineClickTarget = lobbyflow.PrizeClickSource
