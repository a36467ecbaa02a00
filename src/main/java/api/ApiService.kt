package api

/** The game server's REST API is api.ServerApi; this name is kept for the code that imports it here. */
typealias ApiService = ServerApi
