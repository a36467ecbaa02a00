package header

/** The part of the lobby's view model that drives the lobby header; LobbyHeaderHelper is it. */
interface LobbyHeaderDelegate
