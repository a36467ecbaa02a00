package com.synorio.norbevex.util.dialogs.tierup

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialog
import gameserver.ServerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import time.TimeFormatter

/** The tier-up dialog as the lobby's search opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class TierUpJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    /**
     * The lobby's search for "bunny" with its results; the user leaves the app and comes back, and
     * the search page stores the user's tier as it resumes. [searching] runs as the search is sent.
     */
    private fun searchedAndBack(main: NorbevexMainActivity, searching: () -> Unit = {}): LobbySearchFragment {
        val host = MainHost.navHost(main)
        Finger.press((host.childFragmentManager.primaryNavigationFragment as LobbyFragment).binding!!.lobbySearch)
        MainHost.idleUntil(5_000) { host.childFragmentManager.primaryNavigationFragment is LobbySearchFragment }
        val search = host.childFragmentManager.primaryNavigationFragment as LobbySearchFragment
        searching()
        search.binding!!.searchInput.setText("bunny")
        search.binding!!.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        MainHost.idleUntil(20_000) { search.prizeAdapter?.currentList.orEmpty().isNotEmpty() }
        MainHost.leaveAndReturn(main)
        MainHost.idleUntil(10_000) { search.viewModel.userLevelPrefs.userTier.value == 0 }
        return search
    }

    /**
     * A searched prize that becomes available in a few seconds shows a countdown; when it ends the
     * search runs again and reads the user afresh. The user's tier was stored as the search page
     * came back to the front; once the server reports a new skill tier (the user reached the next
     * level), the tier-up dialog opens with it.
     */
    @Test
    fun aNewSkillTierWhenTheSearchRunsAgainOpensTheTierUpDialog() {
        val main = MainHost.launchMain()
        val host = MainHost.navHost(main)
        val bunny = server.state.prizes.values.single { it.shortName == "Bunny" }
        // A few seconds from the search, however long the app took to open the search page.
        val search = searchedAndBack(main) { synchronized(server.state) { bunny.availableFrom = TimeFormatter.now() + 4_000 } }
        assertEquals(0, search.viewModel.userLevelPrefs.userTier.value)

        val user = server.state.users.values.single()
        synchronized(server.state) { user.xp = ServerState.XP_PER_LEVEL }
        MainHost.idleUntil(20_000) { host.navController.currentDestination?.id == R.id.tierUpDialog }
        assertEquals(R.id.tierUpDialog, host.navController.currentDestination?.id)
        assertEquals(1, host.navController.currentBackStackEntry!!.arguments!!.getInt("tierLevel"))
    }

    /**
     * The user reached the next level while away from the search page: as the page comes back the
     * search runs again, and with its answer the user read afresh opens the tier-up dialog there.
     */
    @Test
    fun aNewSkillTierWhenTheSearchPageResumesOpensTheTierUpDialog() {
        val main = MainHost.launchMain()
        val host = MainHost.navHost(main)
        searchedAndBack(main)

        synchronized(server.state) { server.state.users.values.single().xp = ServerState.XP_PER_LEVEL }
        MainHost.leaveAndReturn(main)
        var dialog: TierUpDialog? = null
        MainHost.idleUntil(20_000) {
            dialog = host.childFragmentManager.fragments.filterIsInstance<TierUpDialog>().firstOrNull()?.takeIf { it.view != null }
            dialog != null
        }
        assertTrue(dialog!!.requireView().isShown)
        assertEquals(1, dialog!!.requireArguments().getInt("tierLevel"))
    }

    /**
     * The machine's prize info is read by the prize's id; with it the user is read afresh, and once
     * the user reached the next level, opening the prize info again opens the tier-up dialog.
     */
    @Test
    fun aNewSkillTierWhenThePrizeInfoOpensOpensTheTierUpDialog() {
        val main = MainHost.launchMain { synchronized(server.state) { server.state.users.values.forEach { it.freePlay = 1 } } }
        val host = MainHost.navHost(main)
        MainHost.idleUntil(30_000) { (host.childFragmentManager.primaryNavigationFragment as? LobbyFragment)?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        val lobby = host.childFragmentManager.primaryNavigationFragment as? LobbyFragment
        lobby?.viewModel?.onPrizeSelected(lobby.viewModel.categoryPrizes.keys.first(), "prize1", lobbyflow.PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(60_000) { host.childFragmentManager.primaryNavigationFragment is RegularMachineFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as RegularMachineFragment
        MainHost.idleUntil(10_000) { screen.prize != null }
        val info = { host.childFragmentManager.fragments.filterIsInstance<PrizeInfoAlertDialog>().firstOrNull() }
        Finger.press(screen.machineView!!.binding.machineControlPanel.binding.prizeInfoButton)
        MainHost.idleUntil(20_000) { info()?.view?.findViewById<TextView>(R.id.prize_name_text)?.text?.isNotEmpty() == true }
        Finger.press(info()!!.requireView().findViewById<View>(R.id.closeImage)!!)
        MainHost.idleUntil(10_000) { info() == null }

        synchronized(server.state) { server.state.users.values.single().xp = ServerState.XP_PER_LEVEL }
        Finger.press(screen.machineView!!.binding.machineControlPanel.binding.prizeInfoButton)
        var dialog: TierUpDialog? = null
        MainHost.idleUntil(20_000) {
            dialog = host.childFragmentManager.fragments.filterIsInstance<TierUpDialog>().firstOrNull()?.takeIf { it.view != null }
            dialog != null
        }
        assertTrue(dialog!!.requireView().isShown)
        assertEquals(1, dialog!!.requireArguments().getInt("tierLevel"))
    }
}
