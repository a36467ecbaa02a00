package lobbydata

import app.prefs.PrefsProvider
import app.prefs.UserStore
import lobbyapi.LobbyApi

/** Holds what the lobby's data calls need: the network state, the user and the lobby service. */
class LobbyDataSource(val cachePrefs: PrefsProvider, val userModelPrefs: UserStore, val lobbyApi: LobbyApi)
