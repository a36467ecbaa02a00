package lobby

import app.prefs.UserStore

/** The lobby's switches, read from the user's prefs. */
class LobbyFlags(val userModelPrefs: UserStore)
