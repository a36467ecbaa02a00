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

    /**
     * The test's end: the test runtime keeps the main thread's animation handler into the next test,
     * whose new main queue holds none of this test's windows' traversal barriers; an animation still
     * running (the level dialog's stars) would end there and take down a window of this test. Its
     * frames stop here, and the main activities the test launched end (a pending fragment step of
     * theirs would otherwise run while the next test sets up, before its application exists).
     */
    override fun onTerminate() {
        MainHost.finishLaunched()
        val handler = Class.forName("android.animation.AnimationHandler").getMethod("getInstance").invoke(null)
        (handler.javaClass.getDeclaredField("mAnimationCallbacks").apply { isAccessible = true }.get(handler) as MutableList<*>).clear()
        super.onTerminate()
    }
}
