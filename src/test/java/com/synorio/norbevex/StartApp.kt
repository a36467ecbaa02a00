package com.synorio.norbevex

import gameserver.GameServer

/**
 * The host's part before the program starts: the game-server stand-in runs and the `BACKEND_URL`
 * setting points at it before NorbevexApp builds its network clients in onCreate.
 */
open class StartApp : NorbevexApp() {
    lateinit var server: GameServer

    override fun onCreate() {
        // A device's runtime always has a default handler for uncaught exceptions; the JVM has none,
        // and the ad SDK's handler hands every exception on to it.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught on ${thread.name}: $e") }
        server = GameServer.start()
        server.useIn(this)
        super.onCreate()
    }
}
