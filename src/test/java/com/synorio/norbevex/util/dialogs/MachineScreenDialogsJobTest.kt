package com.synorio.norbevex.util.dialogs

import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelAction
import com.synorio.norbevex.skins_makeover_carousel.dialog.MakeoverInfoDialog
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dialogs the machine screen opens: the skins makeover's info, the prize's info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class MachineScreenDialogsJobTest {
    private val server get() = MainHost.app.server

    @After
    fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    /** The lobby's first machine (prize1), opened as a tap on its prize opens it (the program may open it on its own first). */
    private fun machine(): Pair<NorbevexMainActivity, RegularMachineFragment> {
        // The stand-in's prizes are played with free rounds: the user has one.
        val main = MainHost.launchMain { synchronized(server.state) { server.state.users.values.forEach { it.freePlay = 1 } } }
        val host = MainHost.navHost(main)
        MainHost.idleUntil(30_000) { (host.childFragmentManager.primaryNavigationFragment as? LobbyFragment)?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        val lobby = host.childFragmentManager.primaryNavigationFragment as? LobbyFragment
        lobby?.viewModel?.onPrizeSelected(lobby.viewModel.categoryPrizes.keys.first(), "prize1", lobbyflow.PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(60_000) { host.childFragmentManager.primaryNavigationFragment is RegularMachineFragment }
        return main to host.childFragmentManager.primaryNavigationFragment as RegularMachineFragment
    }

    private inline fun <reified T> shown(main: NorbevexMainActivity): T? {
        var found: T? = null
        MainHost.idleUntil(20_000) { found = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); found != null }
        return found
    }

    /** The control panel's prize info button shows the machine's prize as the stand-in details it. */
    @Test
    fun prizeInfoButtonShowsThePrizesDetails() {
        val (main, screen) = machine()
        MainHost.idleUntil(10_000) { screen.prize != null }
        Finger.press(screen.machineView!!.binding.machineControlPanel.binding.prizeInfoButton)
        val info = shown<com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialog>(main)!!
        val prize = server.state.prizes.getValue("prize1")
        val name = { info.view?.findViewById<android.widget.TextView>(com.synorio.norbevex.R.id.prize_name_text)?.text?.toString() }
        MainHost.idleUntil(10_000) { name() == prize.name }
        assertEquals(prize.name, name())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** The control panel's makeover info action opens the makeover's info (MakeoverInfoDialog); its button closes it. */
    @Test
    fun makeoverInfoActionOpensTheInfo() {
        val (main, screen) = machine()
        screen.controlPanelClickListener(ControlPanelAction.MakeoverInfo)
        val info = shown<MakeoverInfoDialog>(main)!!
        Finger.press(info.requireView().findViewById<android.view.View>(com.synorio.norbevex.R.id.actionButton)!!)
        assertTrue(MainHost.idleUntil(10_000) { MainHost.navHost(main).childFragmentManager.fragments.none { it is MakeoverInfoDialog } })
    }
}
