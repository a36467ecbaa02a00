/*
 * Checks that selecting a lobby prize whose availableFrom lies in the future opens
 * UnavailablePrizeDialog with the NOT_YET_AVAILABLE type. Instead of one launch helper it
 * registers the device, logs in a guest, grants free rounds and waits for the user before building
 * NorbevexMainActivity, then calls the lobby view model's onPrizeSelected directly rather than
 * tapping a card.
 */
package com.synorio.norbevex.util.dialogs.prize

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import lobbyflow.PrizeClickSource

/** A lobby prize that the server makes available only later, as a tap on it in the lobby shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class UnavailablePrizeJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    @Test
    fun aPrizeAvailableOnlyLaterShowsTheNotYetAvailableDialog() {
        // 3_600_000 ms is one hour, so prize1 becomes available an hour after now.
        synchronized(server.state) { server.state.prizes.getValue("prize1").availableFrom = System.currentTimeMillis() + 3_600_000L }
        // The guest (with a free round, so the tap is not refused for that) and the lobby, as in the machine test.
        MainHost.device()
        MainHost.guestLogin()
        synchronized(server.state) { server.state.users.values.forEach { it.freePlay = 1 } }
        var user: Any? = null
        // Both the user and an error are stored in user, so the wait ends on either outcome.
        MainHost.component.userUpdaterProvider.get().getUserOrNull().subscribe({ user = it }, { user = it })
        MainHost.idleUntil(10_000) { user != null }
        // The activity is built only after the user has loaded.
        val main = Robolectric.buildActivity(NorbevexMainActivity::class.java).setup().get()
        val host = MainHost.navHost(main)
        // A safe cast, since the primary fragment may not be the lobby yet while the activity
        // starts.
        MainHost.idleUntil(30_000) { (host.childFragmentManager.primaryNavigationFragment as? LobbyFragment)?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment

        // Uses the first category the lobby loaded and MACHINE_VIEW as the click source.
        lobby.viewModel.onPrizeSelected(lobby.viewModel.categoryPrizes.keys.first(), "prize1", PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(5_000) { host.navController.currentDestination?.id == R.id.unavailablePrizeDialog }
        assertEquals(R.id.unavailablePrizeDialog, host.navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<UnavailablePrizeDialog>().single()
        assertEquals(PrizeLimitationType.NOT_YET_AVAILABLE,
            app.prize.dialog.UnavailablePrizeDialogArgs.fromBundle(dialog.requireArguments()).unavailabilityType)
    }
}
