package lobby

import lobbydata.LobbyDataSource

/** The lobby's use cases over its data source. */
class LobbyInteractor(val dataSource: LobbyDataSource)
