package com.synorio.norbevex.ui.machine.bounded

import ui.bonus.BonusEvent
import bonus2.BonusFragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The daily free round as the bonus page plays it, on the bounded machine screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class BoundedMachineJobTest {
    private val server get() = MainHost.app.server

    @After
    fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    @Test
    fun theDailyFreeRoundOpensTheBoundedMachineWhichStaysAndJoinsItsMachine() {
        val main = ConnectedMain.launch()
        // The splash's speed test, run once the network is up, clears the re-test flag (its test
        // address is not reached here); a pending re-test closes the machine screens.
        MainHost.component.networkManagerProvider.get().networkState.update { it.copy(needToReTestNetworkConnection = false) }
        MainHost.idle()
        main.binding.profileView.onRewardsClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is StoreContainerFragment }
        val store = ConnectedMain.shown(main) as StoreContainerFragment
        MainHost.idleUntil(5_000) { store.childFragmentManager.fragments.any { it is BonusFragment } }
        val bonus = store.childFragmentManager.fragments.filterIsInstance<BonusFragment>().single()
        val daily = { bonus.content.bonusItems.value.orEmpty().filterIsInstance<BonusItem.FreeRoundModel>().firstOrNull { it.freeRoundType == FreeRoundType.DAILY } }
        MainHost.idleUntil(10_000) { daily() != null }
        // What the daily free round's play button sends.
        bonus.eventListener(BonusEvent.PlayFreeRound(daily()!!.freeRoundType))
        MainHost.idleUntil(10_000) { ConnectedMain.shown(main) is BoundedMachineFragment }
        val screen = ConnectedMain.shown(main) as BoundedMachineFragment
        // The screen stays and the free round joins its machine on the stand-in.
        val user = server.state.users.values.single()
        val game = { synchronized(server.state) { server.state.machines.values.firstNotNullOfOrNull { it.current?.takeIf { g -> g.userId == user.id } } } }
        MainHost.idleUntil(20_000) { game() != null }
        // Longer than the screen's delayed close (a second after a pending re-test).
        MainHost.idleUntil(2_000) { false }
        assertTrue(screen.isResumed)
        assertEquals(screen, ConnectedMain.shown(main))
        assertEquals(gameserver.ServerState.CURRENCY_FREE_PLAY, game()!!.currency)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }
}
