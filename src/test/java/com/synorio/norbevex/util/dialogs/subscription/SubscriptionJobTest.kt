package com.synorio.norbevex.util.dialogs.subscription

import com.synorio.norbevex.Finger
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import app.lobby.list.PrizeToPlayHolder
import android.view.inputmethod.EditorInfo
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.shipping.ShippingFragment
import gameserver.WonPrize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The subscription offers (club and one-week delivery) as a user in the backend's subscription test meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class SubscriptionJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    private fun destination(main: NorbevexMainActivity) = MainHost.navHost(main).navController.currentDestination?.id

    @Test
    fun lockedFreebieShopOffersBothSubscriptionsFromTheServerAndTheirInfo() {
        server.state.newUserPlayerType = "not_vip"
        val main = ConnectedMain.launchFromSplash()
        // The store's coins page loads the store state, the subscription offers among it.
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val repo = MainHost.component.storeRepositoryProvider.get()
        MainHost.idleUntil(10_000) { repo.subscriptionOffers.getValue().orEmpty().isNotEmpty() }
        MainHost.navHost(main).navController.popBackStack()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) !is StoreContainerFragment }
        ConnectedMain.pressFreebieCard(main)
        MainHost.idleUntil(5_000) { destination(main) == R.id.subscriptionExtendedDialog }
        assertEquals(R.id.subscriptionExtendedDialog, destination(main))
        val dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<SubscriptionExtendedDialog>().single()
        val club = dialog.requireView().findViewById<View>(R.id.dialog_subscription_extended_first_item)!!
        val coins = club.findViewById<OutlineTextView>(R.id.subscription_welcome_bonus_coins)!!.text.toString()
        val offer = server.state.subscriptionOffers.single { it.type == 0 }
        assertTrue(coins, coins.filter(Char::isDigit) == offer.coins.toString())

        // The one-week delivery card's info button opens its info dialog.
        val weekly = dialog.requireView().findViewById<View>(R.id.dialog_subscription_extended_second_item)!!
        Finger.press(weekly.findViewById<View>(R.id.one_week_delivery_info)!!)
        MainHost.idleUntil(5_000) { destination(main) == R.id.oneWeekDeliveryInfoDialog }
        assertEquals(R.id.oneWeekDeliveryInfoDialog, destination(main))
        MainHost.navHost(main).navController.popBackStack()
        MainHost.idleUntil(5_000) { destination(main) == R.id.subscriptionExtendedDialog }

        // Subscribing goes to the billing flow, which answers unpaid: the user stays outside the club.
        Finger.press(weekly.findViewById<View>(R.id.one_week_delivery_cta_button)!!)
        MainHost.idleUntil(5_000) { destination(main) == R.id.purchaseInvisibleOverlayFragment }
        assertEquals(R.id.purchaseInvisibleOverlayFragment, destination(main))
        MainHost.idleUntil(2_000) { false }
        assertEquals("not_vip", server.state.users.values.single().playerType)
    }

    /**
     * The backend's exclusive-prize flow "C": a press by a user outside the club (in the backend's
     * subscription test) on an exclusive prize found by the lobby's search opens
     * ExclusiveUnavailableDialog instead of the machine; its button leads on to SubscriptionDialog,
     * whose info button opens SubscriptionInfoDialog.
     */
    @Test
    fun exclusivePrizeFromTheSearchLeadsToTheUnavailableDialogThenTheSubscription() {
        synchronized(server.state) {
            server.state.newUserPlayerType = "not_vip"
            server.state.exclusivePrizeTagFlow = "C"
            server.state.prizes.getValue("prize2").exclusive = true
        }
        server.live.publishSettings()
        // The splash loads the backend settings (the flow variant among them).
        val main = ConnectedMain.launchFromSplash()
        val host = MainHost.navHost(main)
        // The store's coins page loads the store state, the club offer the subscription popup shows among it.
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val repo = MainHost.component.storeRepositoryProvider.get()
        MainHost.idleUntil(10_000) { repo.subscriptionOffers.getValue().orEmpty().isNotEmpty() }
        host.navController.popBackStack()
        MainHost.idleUntil(10_000) { host.childFragmentManager.primaryNavigationFragment is LobbyFragment }
        // Back in the lobby, its load offers the club to the user's group; the user closes the offer.
        MainHost.idleUntil(5_000) { host.childFragmentManager.fragments.any { it is SubscriptionDialog } }
        host.childFragmentManager.fragments.filterIsInstance<SubscriptionDialog>().single().requireDialog().onBackPressed()
        MainHost.idleUntil(5_000) { destination(main) == R.id.lobbyFragment }
        Finger.press((host.childFragmentManager.primaryNavigationFragment as LobbyFragment).binding!!.lobbySearch)
        MainHost.idleUntil(5_000) { host.childFragmentManager.primaryNavigationFragment is LobbySearchFragment }
        val search = host.childFragmentManager.primaryNavigationFragment as LobbySearchFragment
        search.binding!!.searchInput.setText("bunny")
        search.binding!!.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        MainHost.idleUntil(20_000) { search.prizeAdapter?.currentList.orEmpty().isNotEmpty() }
        val list = search.binding!!.searchRecycler
        // The found prize's card as the search's list shows it.
        val cards = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PrizeToPlayHolder>() }
        MainHost.idleUntil(5_000) { cards().any { it.item != null } }
        val card = cards().first { it.item != null }
        // The card's machine press: its press animation ends in the card's MachineClick.
        assertEquals("prize2", card.item!!.id)
        Finger.press(card.binding.prizeContainer)
        MainHost.idleUntil(5_000) { destination(main) == R.id.exclusiveUnavailableDialog }
        assertEquals(R.id.exclusiveUnavailableDialog, destination(main))

        val dialog = host.childFragmentManager.fragments.filterIsInstance<com.synorio.norbevex.util.dialogs.subscription.exclusive.ExclusiveUnavailableDialog>().single()
        Finger.press(dialog.requireView().findViewById<View>(R.id.exclusive_unavailable_cta_button)!!)
        MainHost.idleUntil(5_000) { destination(main) == R.id.subscriptionDialog }
        assertEquals(R.id.subscriptionDialog, destination(main))

        // The club popup's info button opens SubscriptionInfoDialog.
        val popup = host.childFragmentManager.fragments.filterIsInstance<SubscriptionDialog>().single()
        Finger.press(popup.requireView().findViewById<View>(R.id.subscription_info)!!)
        MainHost.idleUntil(5_000) { destination(main) == R.id.subscriptionInfoDialog }
        assertEquals(R.id.subscriptionInfoDialog, destination(main))
    }

    /** A club member's freebie shop shows the club badge, and the badge opens NorbevexClubberDialog. */
    @Test
    fun clubMembersFreebieBadgeOpensTheClubberDialog() {
        server.state.newUserPlayerType = "subscriber"
        val main = ConnectedMain.launchFromSplash()
        val freebie = ConnectedMain.openFreebieShop(main)
        MainHost.idleUntil(5_000) { freebie.view?.findViewById<View>(R.id.freebieShopNorbevexClubLock)?.isSelected == true }
        val badge = freebie.requireView().findViewById<View>(R.id.freebieShopNorbevexClubLock)!!
        assertEquals(View.VISIBLE, badge.visibility)
        Finger.press(badge)
        MainHost.idleUntil(5_000) { destination(main) == R.id.norbevexClubberDialog }
        assertEquals(R.id.norbevexClubberDialog, destination(main))
    }

    /**
     * A club member's claim of a won prize ("ship now", the delivery address at the server) offers
     * the club first; closing that offer with back leads on to the one-week delivery offer at the
     * backend's price.
     */
    @Test
    fun closingTheClubOfferOfAPrizeClaimLeadsOnToTheOneWeekDeliveryOffer() {
        server.state.newUserPlayerType = "subscriber"
        val main = ConnectedMain.launchFromSplash()
        val user = server.state.users.values.single()
        synchronized(server.state) {
            server.state.wonPrizes += WonPrize("uprize-9", user.id, "prize3", "session-9", System.currentTimeMillis())
            user.address = mapOf(
                "firstName" to "Ada", "lastName" to "Byron", "email" to "ada@example.org", "phoneNumber" to "+15555550100",
                "address1" to "10 Main Street", "city" to "Springfield", "region" to "IL", "zip" to "62701",
                "country" to "United States", "countryCode" to "US",
            )
        }
        // The store's coins page loads the store state: both offers, and the country's one as the pending offer.
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val repo = MainHost.component.storeRepositoryProvider.get()
        MainHost.idleUntil(10_000) { repo.subscriptionOffers.getValue().orEmpty().size == 2 && repo.pendingOffer != null }
        MainHost.navHost(main).navController.popBackStack()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) !is StoreContainerFragment }
        // The won prize goes to the shipping basket from the user's prizes.
        val container = ConnectedMain.openPrizes(main)
        MainHost.idleUntil(10_000) { container.viewModel.prizeListsByPage[PrizePage.NEW].orEmpty().isNotEmpty() }
        kotlinx.coroutines.runBlocking { container.viewModel.prizeRepository.addOrUpdatePrize(container.viewModel.prizeListsByPage[PrizePage.NEW]!!.single()) }
        ConnectedMain.closeClaimTooltip(main)
        Finger.press(main.binding.toolbar.binding!!.claimHolder)
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is ShippingFragment }
        val shipping = ConnectedMain.shown(main) as ShippingFragment
        MainHost.idleUntil(10_000) { shipping.content.userStore.address.isNotEmpty() && shipping.content.items.value.isNotEmpty() }
        Finger.press(shipping.binding!!.shipNowButton)
        MainHost.idleUntil(5_000) { destination(main) == R.id.subscriptionExtendedDialog }
        assertEquals(R.id.subscriptionExtendedDialog, destination(main))

        val club = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<SubscriptionExtendedDialog>().single()
        club.requireDialog().onBackPressed()
        MainHost.idleUntil(5_000) { destination(main) == R.id.oneWeekDeliveryOfferDialog }
        assertEquals(R.id.oneWeekDeliveryOfferDialog, destination(main))
        val offer = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<OneWeekDeliveryOfferDialog>().single()
        assertEquals(repo.pendingOffer!!.priceWithCurrency, offer.args.subscriptionOffer.priceWithCurrency)
        assertTrue(server.state.shippingOrders.isEmpty())
    }
}
