/*
 * Runs the app against the in-process server to check that a freebie prize above the user's level
 * leads to freebieReachNeededLevelDialog carrying the level it needs. Every prize is set to
 * require level 5 before launch, and the user is marked as having paid and refreshed. Then the
 * freebie card is pressed. After each test, the launched screens are finished and the server is
 * stopped.
 */
package com.synorio.norbevex.util.dialogs

import app.prefs.UserStore
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A freebie prize above the user's level, which the shop answers with the level it needs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class FreebieReachNeededLevelJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    @Test
    fun prizeAboveTheUsersLevelOpensTheNeededLevelDialog() {
        // Set before launch under the state's lock, so the first load of prizes already carries
        // level 5.
        synchronized(server.state) { server.state.prizes.values.forEach { it.freebieFromLevel = 5 } }
        val main = ConnectedMain.launch()
        // The shop gives prizes to paying users: the user has paid once, read with the next refresh.
        synchronized(server.state) { server.state.users.values.single().purchases = 1 }
        val prefs = MainHost.component.userModelPrefsProvider.get() as UserStore
        // Errors are swallowed; the wait below polls the stored paid flag instead, for up to ten
        // seconds.
        MainHost.component.userDataSourceProvider.get().fetchUserFresh().subscribe({}, {})
        MainHost.idleUntil(10_000) { prefs.paid.value }

        ConnectedMain.pressFreebieCard(main)

        val host = MainHost.navHost(main)
        MainHost.idleUntil(5_000) { host.navController.currentDestination?.id == R.id.freebieReachNeededLevelDialog }
        assertEquals(R.id.freebieReachNeededLevelDialog, host.navController.currentDestination?.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(1, host.childFragmentManager.fragments.filterIsInstance<FreebieReachNeededLevelDialog>().size)
        // Expects the level set on every prize above.
        assertEquals(5, app.ui.dialog.FreebieReachNeededLevelDialogArgs.fromBundle(args).requiredLevel)
    }
}
