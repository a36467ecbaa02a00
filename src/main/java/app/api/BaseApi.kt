package app.api

/** Marks an interface as a REST API of the game server, built by the app's REST client. */
interface BaseApi
