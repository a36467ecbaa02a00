package com.synorio.norbevex.ui.lobby

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LobbyJobTest {

    @After
    fun stop() = MainHost.app.server.stop()

    @Test
    fun lobbyShowsCategories() {
        val main = MainHost.launchMain()
        MainHost.idleUntil(3000) { false }
        val host = MainHost.navHost(main)
        println("DEST " + host.navController.currentDestination?.let { main.resources.getResourceEntryName(it.id) })
        println("FRAG " + host.childFragmentManager.primaryNavigationFragment)
        println("UNKNOWN " + MainHost.app.server.unknownRequests)
    }
}
