package com.synorio.norbevex.ui.store

import app.store.NewStoreFragment
import bonus.StoreItem
import bonus2.BonusFragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.dialog.FreeShippingInfoDialog
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store as the main screen opens it (the toolbar's coin balance, the profile drawer's rewards and keys) and its pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class StoreJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    private fun container(main: NorbevexMainActivity): StoreContainerFragment {
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is StoreContainerFragment }
        return ConnectedMain.shown(main) as StoreContainerFragment
    }

    private inline fun <reified T> page(main: NorbevexMainActivity): T {
        val store = container(main)
        MainHost.idleUntil(5_000) { store.childFragmentManager.fragments.any { it is T } }
        return store.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun storeShowsTheServersCoinItemsAndAnUnpaidPurchaseGrantsNoCoins() {
        val main = ConnectedMain.launch()
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val store = page<NewStoreFragment>(main)
        MainHost.idleUntil(10_000) { store.adapter!!.currentList.any { it is StoreItem.NewItem } }
        val shown = store.adapter!!.currentList.filterIsInstance<StoreItem.NewItem>()
        assertEquals(server.state.storeItems.map { it.id }, shown.map { it.id })

        // The store's row for the first item, as its list shows it, and a press on its buy button.
        val user = server.state.users.values.single()
        val coins = user.coins
        // A purchase waits for the store's loading to end.
        MainHost.idleUntil(5_000) { !container(main).storeViewModel.isPurchaseInProgress() }
        val row = row(store, shown.first())
        Finger.press(row.findViewById<ButtonPressableView>(R.id.button)!!)
        MainHost.idleUntil(5_000) { MainHost.navHost(main).navController.currentDestination?.id == R.id.purchaseInvisibleOverlayFragment }
        assertEquals(R.id.purchaseInvisibleOverlayFragment, MainHost.navHost(main).navController.currentDestination?.id)
        // Billing answers unpaid: the purchase never completes, and no coins are granted.
        MainHost.idleUntil(3_000) { false }
        assertEquals(coins, user.coins)
        assertEquals(coins, (MainHost.component.userModelPrefsProvider.get() as app.prefs.UserStore).balance.value)
    }

    @Test
    fun bonusPageListsTheServersBonuses() {
        val main = ConnectedMain.launch()
        main.binding.profileView.onRewardsClick()
        val bonus = page<BonusFragment>(main)
        MainHost.idleUntil(10_000) { bonus.content.bonusItems.value.orEmpty().any { it is BonusItem.PromotionModel } }
        val shown = bonus.content.bonusItems.value.orEmpty().filterIsInstance<BonusItem.PromotionModel>()
        // What the stand-in answers this user for the bonus status.
        val user = server.state.users.values.single()
        val token = server.state.accessTokens.entries.last { it.value == user.id }.key
        val answer = java.net.URL(server.url + "v2/bonus/status").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().reader().readText()
        val items = com.google.gson.JsonParser.parseString(answer).asJsonObject.getAsJsonArray("items")
        assertTrue(shown.isNotEmpty())
        assertEquals(items.map { it.asJsonObject.get("coinsToAdd").asInt }, shown.map { it.coinsToAdd }.take(items.size()))
    }

    @Test
    fun freebiePageListsTheServersFreebiePrizes() {
        val main = ConnectedMain.launch()
        main.binding.profileView.onKeysClick()
        val freebie = page<FreebieFragment>(main)
        MainHost.idleUntil(10_000) { freebie.viewModel.shopList.value.orEmpty().isNotEmpty() }
        val shown = freebie.viewModel.shopList.value.orEmpty().filterIsInstance<FreebieShopItemModel.FreebieShopListItemModel>()
        // Set equality: a page selection that comes before the list shows its first page asks for
        // that page again (the fragment's page listener counts the adapter's items).
        assertEquals(server.state.prizes.keys, shown.map { it.id }.toSet())
    }

    /** The row of [item] as the store's list shows it, scrolled to as the user scrolls. */
    private fun row(store: NewStoreFragment, item: StoreItem): android.view.View {
        val list = store.binding!!.list
        var row: android.view.View? = null
        // The list may still take in rows that came later (its differ runs off the main thread).
        MainHost.idleUntil(5_000) {
            val position = store.adapter!!.currentList.indexOf(item)
            list.scrollToPosition(position)
            row = list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown && !list.hasPendingAdapterUpdates() }
            row != null
        }
        return row!!
    }

    @Test
    fun couponRowAsksTheServersStoreForTheCouponBehindTheFullScreenProgress() {
        val main = ConnectedMain.launch()
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val store = page<NewStoreFragment>(main)
        MainHost.idleUntil(10_000) { store.adapter!!.currentList.any { it is StoreItem.NewItem } }
        val shown = mutableListOf<androidx.fragment.app.Fragment>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, context: android.content.Context) { shown += f }
        }, false)
        val coupon = row(store, store.adapter!!.currentList.single { it === StoreItem.Coupon } as StoreItem)
        coupon.findViewById<android.widget.EditText>(R.id.editText)!!.setText("SPRING25")
        // The user presses once the list's rows have stopped moving into place.
        MainHost.idleUntil(5_000) { !store.binding!!.list.isAnimating }
        Finger.press(coupon.findViewById<android.view.View>(R.id.button)!!)
        val prefs = store.viewModel.paymentPrefs
        MainHost.idleUntil(10_000) { prefs.couponCode == "SPRING25" }
        assertEquals("SPRING25", prefs.couponCode)
        assertTrue(shown.any { it is app.dialog2.FullScreenProgressDialog })
    }

    @Test
    fun bundleRewardInfoOpensTheFreeShippingInfoWithTheRewardsDays() {
        val main = ConnectedMain.launch()
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val store = page<NewStoreFragment>(main)
        MainHost.idleUntil(10_000) { store.adapter!!.currentList.any { it is StoreItem.BundleItem } }
        val bundle = store.adapter!!.currentList.filterIsInstance<StoreItem.BundleItem>().single()
        val rewards = row(store, bundle).findViewById<android.view.ViewGroup>(R.id.lin2)!!
        val first = generateSequence(listOf<android.view.View>(rewards)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<store.bundle.BundleRewardView>().first()
        // Not a finger's press: the info icon shows only for a free-shipping-days reward, which the stand-in's bundle lacks.
        first.findViewById<android.view.View>(R.id.image)!!.performClick()
        MainHost.idleUntil(5_000) { MainHost.navHost(main).navController.currentDestination?.id == R.id.freeShippingInfoDialog }
        val dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<FreeShippingInfoDialog>().single()
        val amounts = bundle.rewards.map { it.amount }
        assertTrue(dialog.requireArguments().getInt("freeDeliveryDays") in amounts)
    }

    @Test
    fun freebiePrizeInfoShowsTheServersPrize() {
        val main = ConnectedMain.launch()
        main.binding.profileView.onKeysClick()
        val freebie = page<FreebieFragment>(main)
        MainHost.idleUntil(10_000) { freebie.viewModel.shopList.value.orEmpty().isNotEmpty() }
        val list = freebie.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.freebieShopRecycler)!!
        // The shop's card for the first prize, as the list shows it scrolled to its top, and its info button.
        var card: androidx.recyclerview.widget.RecyclerView.ViewHolder? = null
        MainHost.idleUntil(5_000) {
            list.scrollToPosition(0)
            card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .firstOrNull { it is com.synorio.norbevex.ui.store.fragment.freebie.FreebiePrizeViewHolder && it.itemView.top >= 0 }
            card != null
        }
        val item = freebie.viewModel.shopList.value!![card!!.bindingAdapterPosition] as FreebieShopItemModel.FreebieShopListItemModel
        val prize = server.state.prizes.getValue(item.id)
        Finger.press(card!!.itemView.findViewById<android.view.View>(R.id.leftIcon)!!)
        MainHost.idleUntil(5_000) { MainHost.navHost(main).navController.currentDestination?.id == R.id.prizeInfoAlertDialog }
        val dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialog>().single()
        val model = app.prize.dialog.PrizeInfoAlertDialogArgs.fromBundle(dialog.requireArguments()).prizeInfoModel
        assertEquals(prize.name, model?.name)
    }

    /** A bundle's row: its price, its sale over the store item it is sold as, and its rewards' amounts. */
    @Test
    fun aBundlesRowShowsItsPriceSaleAndRewardAmounts() {
        val main = ConnectedMain.launch()
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val store = page<NewStoreFragment>(main)
        MainHost.idleUntil(10_000) { store.adapter!!.currentList.any { it is StoreItem.BundleItem } }
        val card = row(store, store.adapter!!.currentList.filterIsInstance<StoreItem.BundleItem>().single())
        fun text(view: android.view.View, id: Int) = view.findViewById<android.widget.TextView>(id)!!.text.toString()
        // The stand-in's bundle: 600 coins, 50 tickets and 5 keys, sold as item2 (550 coins, 4.99 USD).
        assertEquals(common.util.getCurrencySymbol("USD") + "4.99", text(card.findViewById(R.id.background1)!!, R.id.text))
        assertEquals("9%", text(card, R.id.homepagePrController4))
        val rewards = generateSequence(listOf(card)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<store.bundle.BundleRewardView>().map { text(it, R.id.outlineText) }
        assertEquals(setOf("50", "5"), rewards.toSet())
    }
}
