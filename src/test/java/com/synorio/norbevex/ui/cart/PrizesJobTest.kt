package com.synorio.norbevex.ui.cart

import android.net.ConnectivityManager
import android.widget.TextView
import app.dialog3.InfoDialogFragment
import com.synorio.norbevex.Finger
import app.prize.PrizeFragment
import app.prizes2.PrizeViewHolder
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import com.synorio.norbevex.ui.shipping.ShippingFragment
import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment
import com.synorio.norbevex.util.dialogs.garteria.ClaimKeyPrizesFtueDialog
import gameserver.WonPrize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prizes.PrizeListItem
import prizes.PrizesState

/** The user's prizes as the main screen opens them (the toolbar's prize bear) and what they lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class PrizesJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { MainHost.finishLaunched(); server.stop() }

    @Test
    fun prizesListTheUsersWonPrizes() {
        val main = ConnectedMain.launch()
        val container = ConnectedMain.openPrizes(main, "uprize-1" to "prize2")
        MainHost.idleUntil(5_000) { container.childFragmentManager.fragments.any { it is PrizeFragment } }
        MainHost.idleUntil(10_000) { container.viewModel.pagesState.value[PrizePage.NEW] is PrizesState.PrizeList }
        val page = container.viewModel.pagesState.value[PrizePage.NEW] as PrizesState.PrizeList
        assertEquals(listOf("uprize-1"), page.prizes.filterIsInstance<PrizeListItem.PrizeItem>().map { it.userPrizeId })
        val newPage = container.childFragmentManager.fragments.filterIsInstance<PrizeFragment>().first { it.getPrizePage() == PrizePage.NEW }
        assertEquals(page.prizes.size, newPage.binding!!.recycler.adapter!!.itemCount)
    }

    /** An access token the server no longer takes is refreshed, and the prizes come with the fresh one. */
    @Test
    fun prizesComeAfterTheServerDropsTheAccessToken() {
        val main = ConnectedMain.launch()
        synchronized(server.state) { server.state.accessTokens.clear() }
        val container = ConnectedMain.openPrizes(main, "uprize-1" to "prize2")
        MainHost.idleUntil(10_000) { container.viewModel.pagesState.value[PrizePage.NEW] is PrizesState.PrizeList }
        val page = container.viewModel.pagesState.value[PrizePage.NEW] as PrizesState.PrizeList
        assertEquals(listOf("uprize-1"), page.prizes.filterIsInstance<PrizeListItem.PrizeItem>().map { it.userPrizeId })
        val newPage = container.childFragmentManager.fragments.filterIsInstance<PrizeFragment>().first { it.getPrizePage() == PrizePage.NEW }
        assertEquals(page.prizes.size, newPage.binding!!.recycler.adapter!!.itemCount)
    }

    /** The device losing its network on the prizes page brings the no-internet popup, in the app's own words. */
    @Test
    fun losingTheNetworkOnThePrizesShowsTheNoInternetPopup() {
        val main = ConnectedMain.launch()
        val container = ConnectedMain.openPrizes(main)
        val cm = MainHost.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        var popup: InfoDialogFragment? = null
        MainHost.idleUntil(10_000) { popup = container.childFragmentManager.findFragmentByTag("AlertInfoDialog") as? InfoDialogFragment; popup?.view != null }
        assertEquals("Popup title error", popup!!.requireView().findViewById<TextView>(R.id.titleText)!!.text.toString())
    }

    /**
     * Opening the prizes page only asks the server what the new prizes would bring; the prize
     * stays the user's and no coins are added until "exchange all" is pressed.
     */
    @Test
    fun openingThePrizesOnlyAsksWhatTheyWouldBring() {
        val main = ConnectedMain.launch()
        val user = server.state.users.values.single()
        val coins = user.coins
        val container = ConnectedMain.openPrizes(main, "uprize-4" to "prize3")
        MainHost.idleUntil(10_000) { container.viewModel.exchangeInfo.value?.totalPrizes == 1 }
        assertEquals(server.state.prizes.getValue("prize3").redeemValue, container.viewModel.exchangeInfo.value!!.redeemCoinsSum)
        assertFalse(server.state.wonPrizes.single().exchanged)
        assertEquals(coins, user.coins)
    }

    /**
     * With the key prize claim on for the user (the server's A/B test for it), opening the prizes
     * shows the claim's first-time dialog, marked as shown.
     */
    @Test
    fun keyPrizeClaimOnShowsItsFirstTimeDialog() {
        val main = ConnectedMain.launch()
        synchronized(server.state) { server.state.users.values.single().featureTests += "KEY_PRIZE_CLAIM" }
        ConnectedMain.pressLobbysPrizesCard(main)
        val nav = MainHost.navHost(main).navController
        MainHost.idleUntil(10_000) { nav.currentDestination?.id == R.id.claimKeyPrizesFtueDialog }
        assertEquals(R.id.claimKeyPrizesFtueDialog, nav.currentDestination?.id)
        val dialog = { MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<ClaimKeyPrizesFtueDialog>().singleOrNull() }
        assertTrue(MainHost.idleUntil(5_000) { dialog()?.view != null })
        val container = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<PrizesContainerFragment>().single()
        assertTrue(container.viewModel.appPrefs.isOnboarded())
    }

    /**
     * A won prize in the shipping basket (where the win dialog puts it, from the prizes the server
     * lists), the toolbar's claim button opens the shipping page; "ship now" without a delivery
     * address opens the address form; once it is saved, "ship now" goes on with the claim: an
     * all-exchangeable basket is exchanged at the server for the prize's coins.
     */
    @Test
    fun shippingShowsTheBasketAndShipNowNeedsAnAddressThenExchanges() {
        val main = ConnectedMain.launchFromSplash()
        val user = server.state.users.values.single()
        val coins = user.coins
        val container = ConnectedMain.openPrizes(main, "uprize-2" to "prize3")
        // The won prize's claim puts it in the basket.
        Finger.press(wonPrizeCard(main, container).binding.frameTop)

        Finger.press(main.binding.toolbar.binding!!.claimHolder)
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is ShippingFragment }
        val shipping = ConnectedMain.shown(main) as ShippingFragment
        MainHost.idleUntil(5_000) { shipping.content.items.value.isNotEmpty() }
        val listed = shipping.content.items.value.filterIsInstance<ShippingPrizeItem.PrizeItem.RegularPrizeItem>()
        assertEquals(listOf("uprize-2"), listed.map { it.model.userPrizeId })

        Finger.press(shipping.binding!!.shipNowButton)
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is DeliveryDetailsFragment }
        val form = ConnectedMain.shown(main) as DeliveryDetailsFragment
        MainHost.idle()
        com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsJobTest.submitUsAddress(form)
        MainHost.idleUntil(10_000) { ConnectedMain.shown(main) is ShippingFragment }
        // Back on the shipping page with the address saved, "ship now" goes on with the claim.
        val back = ConnectedMain.shown(main) as ShippingFragment
        MainHost.idleUntil(10_000) { back.content.userStore.address.isNotEmpty() }
        Finger.press(back.binding!!.shipNowButton)
        ConnectedMain.assertSingleWonPrizeExchanged(coins, "prize3")
    }

    /**
     * A won prize that may only be shipped (the server reports it not exchangeable), with the
     * user's delivery address at the server: "ship now" places a shipping order for it instead
     * of exchanging it; the order stays unpaid and the prize is claimed, not exchanged.
     */
    @Test
    fun shipNowOrdersAPrizeThatCannotBeExchanged() {
        val main = ConnectedMain.launchFromSplash()
        val user = server.state.users.values.single()
        val coins = user.coins
        synchronized(server.state) {
            server.state.prizes.getValue("prize4").exchangeable = false
            server.state.wonPrizes += WonPrize("uprize-3", user.id, "prize4", "session-3", System.currentTimeMillis())
            user.address = mapOf(
                "firstName" to "Ada", "lastName" to "Byron", "email" to "ada@example.org", "phoneNumber" to "+15555550100",
                "address1" to "10 Main Street", "city" to "Springfield", "region" to "IL", "zip" to "62701",
                "country" to "United States", "countryCode" to "US",
            )
        }
        ConnectedMain.pressLobbysPrizesCard(main)
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is PrizesContainerFragment }
        val container = ConnectedMain.shown(main) as PrizesContainerFragment
        MainHost.idleUntil(10_000) { container.viewModel.prizeListsByPage[PrizePage.NEW].orEmpty().isNotEmpty() }
        val won = container.viewModel.prizeListsByPage[PrizePage.NEW]!!.single()
        assertEquals(false, won.isExchangeable)
        Finger.press(wonPrizeCard(main, container).binding.frameTop)

        // The shipping page reads the user again as it opens, the delivery address with it.
        Finger.press(main.binding.toolbar.binding!!.claimHolder)
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is ShippingFragment }
        val shipping = ConnectedMain.shown(main) as ShippingFragment
        MainHost.idleUntil(10_000) { shipping.content.userStore.address.isNotEmpty() && shipping.content.items.value.isNotEmpty() }
        Finger.press(shipping.binding!!.shipNowButton)
        MainHost.idleUntil(10_000) { server.state.shippingOrders.isNotEmpty() }
        val order = server.state.shippingOrders.single()
        assertEquals(listOf("uprize-3"), order.prizeIds)
        assertEquals(0, order.state)
        val prize = server.state.wonPrizes.single()
        assertTrue(prize.claimedAt != null && !prize.exchanged)
        assertEquals(coins, user.coins)
    }

    /** A prize won in a game: its card's video button opens the player on that game's recording, which the server lists with the prize. */
    @Test
    fun aWonPrizesVideoButtonPlaysItsRecording() {
        val main = ConnectedMain.launchFromSplash()
        val container = ConnectedMain.openPrizes(main, "uprize-5" to "prize2")
        Finger.press(wonPrizeCard(main, container).binding.imageRight)
        MainHost.idleUntil(10_000) { ConnectedMain.shown(main) is NorbevexVideoFragment }
        val video = ConnectedMain.shown(main) as NorbevexVideoFragment
        MainHost.idleUntil(5_000) { video.binding?.videoView?.player != null }
        assertEquals(server.state.videoUrl("session-5"), video.binding!!.videoView.player!!.currentMediaItem?.localConfiguration?.uri.toString())
    }

    /**
     * A won prize's claim control puts it in the shipping basket (its card shows it chosen); the
     * server keeps it, coins unchanged. A second press takes it out again.
     */
    @Test
    fun aWonPrizesClaimPutsItInTheBasket() {
        val main = ConnectedMain.launchFromSplash()
        val user = server.state.users.values.single()
        val coins = user.coins
        val container = ConnectedMain.openPrizes(main, "uprize-6" to "prize3")
        val card = wonPrizeCard(main, container)
        Finger.press(card.binding.frameTop)
        assertTrue(MainHost.idleUntil(5_000) { card.prize?.isPressed == true })
        assertEquals(listOf("uprize-6"), container.viewModel.prizeRepository.prizesFlow.value.map { it.userPrizeId })
        Finger.press(card.binding.frameTop)
        assertTrue(MainHost.idleUntil(5_000) { card.prize?.isPressed == false })
        assertEquals(emptyList<Any>(), container.viewModel.prizeRepository.prizesFlow.value)
        assertFalse(server.state.wonPrizes.single().exchanged)
        assertEquals(coins, user.coins)
    }

    /** The new prizes page's card of the won prize, as its list shows it once the claim tooltip is closed. */
    private fun wonPrizeCard(main: NorbevexMainActivity, container: PrizesContainerFragment): PrizeViewHolder {
        MainHost.idleUntil(10_000) { container.viewModel.prizeListsByPage[PrizePage.NEW].orEmpty().isNotEmpty() }
        ConnectedMain.closeClaimTooltip(main)
        val page = container.childFragmentManager.fragments.filterIsInstance<PrizeFragment>().first { it.getPrizePage() == PrizePage.NEW }
        val list = page.binding!!.recycler
        var card: PrizeViewHolder? = null
        MainHost.idleUntil(5_000) {
            card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PrizeViewHolder>().firstOrNull()
            card != null
        }
        return card!!
    }
}
