package com.synorio.norbevex.util.dialogs.subscription

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import com.synorio.norbevex.ui.store.fragment.freebie.FreebiePrizeViewHolder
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

    /** The freebie shop as the profile drawer's keys open it, and a press on its first prize card. */
    private fun pressFreebieCard(main: NorbevexMainActivity) {
        main.binding.profileView.onKeysClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is StoreContainerFragment }
        val store = ConnectedMain.shown(main) as StoreContainerFragment
        MainHost.idleUntil(5_000) { store.childFragmentManager.fragments.any { it is FreebieFragment } }
        val freebie = store.childFragmentManager.fragments.filterIsInstance<FreebieFragment>().single()
        MainHost.idleUntil(10_000) { freebie.viewModel.shopList.value.orEmpty().isNotEmpty() }
        val list = freebie.requireView().findViewById<RecyclerView>(R.id.freebieShopRecycler)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The shop's own card for the first prize, bound by its adapter (the generated layouts give the list no height).
        val card = (0 until adapter.itemCount).asSequence().map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }.first { it is FreebiePrizeViewHolder }
        card.itemView.findViewById<View>(R.id.freebiePrizeContainerConstraintLayout)!!.performClick()
    }

    @Test
    fun lockedFreebieShopOffersBothSubscriptionsFromTheServerAndTheirInfo() {
        server.state.newUserPlayerType = "not_vip"
        val main = ConnectedMain.launchFromSplash()
        // The store's coins page loads the store state, the subscription offers among it.
        main.binding.toolbar.binding!!.balanceView.performClick()
        val repo = MainHost.component.storeRepositoryProvider.get()
        MainHost.idleUntil(10_000) { repo.subscriptionOffers.getValue().orEmpty().isNotEmpty() }
        MainHost.navHost(main).navController.popBackStack()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) !is StoreContainerFragment }
        pressFreebieCard(main)
        MainHost.idleUntil(5_000) { destination(main) == R.id.subscriptionExtendedDialog }
        assertEquals(R.id.subscriptionExtendedDialog, destination(main))
        val dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<SubscriptionExtendedDialog>().single()
        val club = dialog.requireView().findViewById<View>(R.id.dialog_subscription_extended_first_item)!!
        val coins = club.findViewById<OutlineTextView>(R.id.subscription_welcome_bonus_coins)!!.text.toString()
        val offer = server.state.subscriptionOffers.single { it.type == 0 }
        assertTrue(coins, coins.filter(Char::isDigit) == offer.coins.toString())

        // The one-week delivery card's info button opens its info dialog.
        val weekly = dialog.requireView().findViewById<View>(R.id.dialog_subscription_extended_second_item)!!
        weekly.findViewById<View>(R.id.one_week_delivery_info)!!.performClick()
        MainHost.idleUntil(5_000) { destination(main) == R.id.oneWeekDeliveryInfoDialog }
        assertEquals(R.id.oneWeekDeliveryInfoDialog, destination(main))
        MainHost.navHost(main).navController.popBackStack()
        MainHost.idleUntil(5_000) { destination(main) == R.id.subscriptionExtendedDialog }

        // Subscribing goes to the billing flow, which answers unpaid: the user stays outside the club.
        weekly.findViewById<View>(R.id.one_week_delivery_cta_button)!!.performClick()
        MainHost.idleUntil(5_000) { destination(main) == R.id.purchaseInvisibleOverlayFragment }
        assertEquals(R.id.purchaseInvisibleOverlayFragment, destination(main))
        MainHost.idleUntil(2_000) { false }
        assertEquals("not_vip", server.state.users.values.single().playerType)
    }
}
