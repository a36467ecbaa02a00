package lobbyapi

/** The lobby's REST service, made by the rest client; the lobby's calls go through api.ServerApi. */
interface LobbyApi
