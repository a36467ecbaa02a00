package com.synorio.norbevex

import gameserver.GameServer

/**
 * The host's part before the program starts: the game-server stand-in runs and the `BACKEND_URL`
 * setting points at it before NorbevexApp builds its network clients in onCreate.
 */
class StartApp : NorbevexApp() {
    lateinit var server: GameServer

    override fun onCreate() {
        server = GameServer.start()
        server.useIn(this)
        super.onCreate()
    }
}
