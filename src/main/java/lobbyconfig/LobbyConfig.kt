package lobbyconfig

import config.ConfigInteractor

/** The lobby's setup, taken from the app config. */
class LobbyConfig(val configInteractor: ConfigInteractor)
