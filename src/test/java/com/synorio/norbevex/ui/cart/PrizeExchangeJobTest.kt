package com.synorio.norbevex.ui.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.PopupInfoDialog
import app.prize.PrizeFragment
import app.shipping.prize.ShippingPrizeHolder
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.shipping.ShippingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One won prize exchanged for its coins through the exchange popup, from the prizes page and from the shipping page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class PrizeExchangeJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { MainHost.finishLaunched(); server.stop() }

    /** The prize card's exchange button, then the popup's Exchange: the prize is exchanged at the server for its coins. */
    @Test
    fun theCardsExchangeButtonThenExchangeExchangesThePrize() {
        val main = ConnectedMain.launch()
        val user = server.state.users.values.single()
        val coins = user.coins
        val container = ConnectedMain.openPrizes(main, "uprize-1" to "prize2")
        val popup = pressCardsExchange(main, container)
        Finger.press(popup.binding!!.primaryButton)
        ConnectedMain.assertSingleWonPrizeExchanged(coins, "prize2")
    }

    /**
     * A new guest's "exchange all" banner: the celebration opens and, once the toolbar's
     * coins-and-stars animation has ended, stays in front, as no level up is pending.
     */
    @Test
    fun aNewGuestsExchangeAllShowsTheCelebrationAndNoLevelUp() {
        val main = ConnectedMain.launch()
        val container = ConnectedMain.openPrizes(main, "uprize-1" to "prize2")
        MainHost.idleUntil(10_000) { container.viewModel.prizeListsByPage[PrizePage.NEW].orEmpty().isNotEmpty() }
        ConnectedMain.closeClaimTooltip(main)
        val page = container.childFragmentManager.fragments.filterIsInstance<PrizeFragment>().first { it.getPrizePage() == PrizePage.NEW }
        Finger.press(page.binding!!.header.actionButton)
        val animation = { main.supportFragmentManager.findFragmentByTag("LevelUpDialog") }
        assertTrue(MainHost.idleUntil(10_000) { animation() != null })
        assertTrue(MainHost.idleUntil(15_000) { animation() == null })
        MainHost.idle()
        assertEquals(R.id.multipleExchangeCelebrationDialog, MainHost.navHost(main).navController.currentDestination?.id)
    }

    /** The same popup left by back: nothing is exchanged and the coins stay. */
    @Test
    fun thePopupLeftByBackExchangesNothing() {
        val main = ConnectedMain.launch()
        val user = server.state.users.values.single()
        val coins = user.coins
        val container = ConnectedMain.openPrizes(main, "uprize-1" to "prize2")
        val popup = pressCardsExchange(main, container)
        popup.requireDialog().onBackPressed()
        assertTrue(MainHost.idleUntil(5_000) { container.childFragmentManager.findFragmentByTag("InfoWithImageDialog") == null })
        // No claim was started (it would have chosen the prize first), and the server holds it unexchanged.
        assertEquals(null, container.viewModel.selectedPrize)
        MainHost.idle()
        assertFalse(server.state.wonPrizes.single().exchanged)
        assertEquals(coins, user.coins)
    }

    /** A prize in the shipping basket: its row's exchange button, then the popup's Exchange exchanges it at the server. */
    @Test
    fun theShippingRowsExchangeButtonThenExchangeExchangesThePrize() {
        val main = ConnectedMain.launch()
        val user = server.state.users.values.single()
        val coins = user.coins
        val shipping = openShippingWith(main, "uprize-2" to "prize3")
        Finger.press(inSight(shippingRow(shipping).getExchangeButton()!!))
        val popup = { shipping.childFragmentManager.findFragmentByTag("InfoWithImageDialog") as? PopupInfoDialog }
        MainHost.idleUntil(10_000) { popup()?.binding?.primaryButton?.isShown == true }
        Finger.press(popup()!!.binding!!.primaryButton)
        ConnectedMain.assertSingleWonPrizeExchanged(coins, "prize3")
    }

    /** A prize in the shipping basket: its row's remove button takes it out of the basket. */
    @Test
    fun theShippingRowsRemoveButtonTakesThePrizeOutOfTheBasket() {
        val main = ConnectedMain.launch()
        val shipping = openShippingWith(main, "uprize-2" to "prize3")
        Finger.press(inSight(shippingRow(shipping).getRemoveButton()))
        val inBasket = { shipping.content.items.value.filterIsInstance<com.synorio.norbevex.ui.shipping.ShippingPrizeItem.PrizeItem>() }
        MainHost.idleUntil(5_000) { inBasket().isEmpty() }
        assertEquals(emptyList<Any>(), inBasket())
        assertEquals(emptyList<Any>(), shipping.content.prizeRepository.prizesFlow.value)
        assertFalse(server.state.wonPrizes.single().exchanged)
    }

    /** The new prizes page's card for the single won prize, its exchange button pressed once its picture has sized it: the exchange popup. */
    private fun pressCardsExchange(main: NorbevexMainActivity, container: PrizesContainerFragment): PopupInfoDialog {
        MainHost.idleUntil(10_000) { container.viewModel.prizeListsByPage[PrizePage.NEW].orEmpty().isNotEmpty() }
        ConnectedMain.closeClaimTooltip(main)
        val page = container.childFragmentManager.fragments.filterIsInstance<PrizeFragment>().first { it.getPrizePage() == PrizePage.NEW }
        val list = page.binding!!.recycler
        val button = { list.getChildAt(0)?.findViewById<View>(com.synorio.norbevex.R.id.frameMiddle) }
        MainHost.idleUntil(10_000) { button()?.let { it.isShown && it.width > 0 && it.height > 0 } == true }
        Finger.press(button()!!)
        val popup = { container.childFragmentManager.findFragmentByTag("InfoWithImageDialog") as? PopupInfoDialog }
        MainHost.idleUntil(10_000) { popup()?.binding?.primaryButton?.isShown == true }
        assertEquals("Basket_prize_exchange", popup()!!.popupModel?.key)
        return popup()!!
    }

    /** A won prize put in the shipping basket as the prizes page lists it, and the shipping page as the toolbar's claim button opens it. */
    private fun openShippingWith(main: NorbevexMainActivity, won: Pair<String, String>): ShippingFragment {
        val container = ConnectedMain.openPrizes(main, won)
        MainHost.idleUntil(10_000) { container.viewModel.prizeListsByPage[PrizePage.NEW].orEmpty().isNotEmpty() }
        kotlinx.coroutines.runBlocking { container.viewModel.prizeRepository.addOrUpdatePrize(container.viewModel.prizeListsByPage[PrizePage.NEW]!!.single()) }
        ConnectedMain.closeClaimTooltip(main)
        Finger.press(main.binding.toolbar.binding!!.claimHolder)
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is ShippingFragment }
        return ConnectedMain.shown(main) as ShippingFragment
    }

    /** The shipping list's row for its single prize, once it is laid out with its buttons sized. */
    private fun shippingRow(shipping: ShippingFragment): ShippingPrizeHolder {
        val list: RecyclerView = shipping.binding!!.fragmentShippingRecycler
        var row: ShippingPrizeHolder? = null
        MainHost.idleUntil(10_000) {
            row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ShippingPrizeHolder>().firstOrNull()
            row?.getRemoveButton()?.let { it.isShown && it.height > 0 } == true
        }
        return row!!
    }

    /** [view] once the user has scrolled the page until it is wholly in sight. */
    private fun inSight(view: View): View {
        val seen = android.graphics.Rect()
        MainHost.idleUntil(5_000) {
            view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
            view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height
        }
        return view
    }
}
