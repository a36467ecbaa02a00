package makeover

import app.callbacks3.SettingsProvider
import app.prefs.UserStore
import lobby.LobbyInteractor

/** Holds what the skins makeover needs: the remote settings, the lobby and the user. */
class MakeoverRepository(val infoLoader: SettingsProvider, val lobbyInteractor: LobbyInteractor, val userModelPrefs: UserStore)
