package repository

import app.prefs.PrefsProvider
import app.prefs.UserStore

/** Holds what the lobby's machine calls need: the service, the user, the network state and the lobby's data and setup. */
class MachinesRepository(
    val api: api.ServerApi,
    val userModelPrefs: UserStore,
    val cachePrefs: PrefsProvider,
    val lobbyInteractor: lobby.LobbyInteractor,
    val lobbyConfig: lobbyconfig.LobbyConfig
)
