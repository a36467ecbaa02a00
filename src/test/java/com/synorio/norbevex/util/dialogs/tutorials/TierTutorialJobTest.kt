package com.synorio.norbevex.util.dialogs.tutorials

import app.prefs.UserStore
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The toolbar's tier progress, which shows a paying user (a VIP) the tier tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class TierTutorialJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    @Test
    fun tierProgressOpensTheTierTutorialForAPayingUser() {
        val main = ConnectedMain.launch()
        // The user has paid once; the app reads it with the user's next refresh from the server.
        synchronized(server.state) { server.state.users.values.single().purchases = 1 }
        val prefs = MainHost.component.userModelPrefsProvider.get() as UserStore
        MainHost.component.userDataSourceProvider.get().fetchUserFresh().subscribe({}, {})
        MainHost.idleUntil(10_000) { prefs.isVip.value }
        Finger.press(main.binding.toolbar.binding!!.tierProgressView)
        val host = MainHost.navHost(main)
        // The destination changes at once; the dialog itself is added by a fragment step that runs later on the main queue.
        MainHost.idleUntil(5_000) { host.childFragmentManager.fragments.any { it is TierTutorialDialog } }
        assertEquals(R.id.tierTutorialDialog, host.navController.currentDestination?.id)
        assertEquals(1, host.childFragmentManager.fragments.filterIsInstance<TierTutorialDialog>().size)
    }
}
