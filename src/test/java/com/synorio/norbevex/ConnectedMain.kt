package com.synorio.norbevex

import android.net.ConnectivityManager
import bonus2.BonusFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.ui.cart.PrizesContainerFragment
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarFragment
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import com.synorio.norbevex.ui.store.fragment.freebie.FreebiePrizeViewHolder
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.main.SplashScreenActivity
import gameserver.WonPrize
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the splash leaves for the store and prize screens besides the guest session and the settings (see [MainHost]):
 * the app's network manager, which the splash takes from the app component, with the device's
 * default network announced to it as a device does; then the main activity.
 */
object ConnectedMain {
    fun launch(): NorbevexMainActivity {
        MainHost.device()
        MainHost.guestLogin()
        MainHost.loadSettings()
        MainHost.component.networkManagerProvider.get()
        val cm = MainHost.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        val main = MainHost.setupMain()
        MainHost.idle()
        return main
    }

    /**
     * The main activity as the splash opens it: the splash's whole startup runs against the
     * stand-in (the guest session, the user, the store, the delivery countries...), then the
     * activity it starts is launched.
     */
    fun launchFromSplash(): NorbevexMainActivity {
        MainHost.device()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        MainHost.idleUntil(30_000) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        // The splash's guest has been through the lobby's onboarding (see MainHost.guestLogin).
        MainHost.app.appPrefs.setVibrationEnabled(true)
        // The network is told only to callbacks that have not heard of it: the splash's network manager heard of it
        // before its connection test, and hearing of it again would be a network change, which a machine screen leaves on.
        MainHost.defaultNetwork()
        val main = Robolectric.buildActivity(NorbevexMainActivity::class.java, checkNotNull(next) { "the splash opened nothing" }).setup()
            .also { MainHost.launched += it }.get()
        MainHost.idle()
        return main
    }

    /** The new prizes page's "tap the box to claim" tooltip covers the whole screen once; the user's tap closes it. */
    fun closeClaimTooltip(main: NorbevexMainActivity) {
        val tooltip = main.findViewById<tooltip.TooltipView>(R.id.tooltipView)!!
        MainHost.idleUntil(5_000) { tooltip.isShown }
        Finger.press(tooltip)
    }

    /**
     * The prizes page as the lobby's bottom bar opens it, after the user has won [won] (each a
     * user prize id "uprize-N" with its prize id, from game session "session-N").
     */
    fun openPrizes(main: NorbevexMainActivity, vararg won: Pair<String, String>): PrizesContainerFragment {
        val state = MainHost.app.server.state
        synchronized(state) {
            val user = state.users.values.single()
            won.forEach { (id, prize) -> state.wonPrizes += WonPrize(id, user.id, prize, id.replace("uprize", "session"), System.currentTimeMillis()) }
        }
        pressLobbysPrizesCard(main)
        MainHost.idleUntil(5_000) { shown(main) is PrizesContainerFragment }
        return shown(main) as PrizesContainerFragment
    }

    /**
     * The lobby's bottom-bar prizes card (the lobby's toolbar shows its prize bear only after a
     * game), pressed in [window] (a dialog's over the lobby, or the card's own).
     */
    fun pressLobbysPrizesCard(main: NorbevexMainActivity, window: View? = null) {
        MainHost.idleUntil(10_000) { shown(main) is LobbyFragment }
        val bar = (shown(main) as LobbyFragment).childFragmentManager.findFragmentByTag("bottomBar") as BottomBarFragment
        MainHost.idleUntil(10_000) { bar.binding?.lowlightLayout?.isShown == true }
        Finger.press(bar.binding!!.lowlightLayout, window ?: bar.binding!!.lowlightLayout.rootView)
    }

    /** The lobby's bound prize cards (the machines to play), as the lobby's lists hold them. */
    fun prizeCards(view: View): List<app.lobby.list.PrizeToPlayHolder> = when (view) {
        is RecyclerView ->
            (0 until view.childCount).mapNotNull { view.getChildViewHolder(view.getChildAt(it)) as? app.lobby.list.PrizeToPlayHolder } +
                (0 until view.childCount).flatMap { prizeCards(view.getChildAt(it)) }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { prizeCards(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen the nav host shows. */
    fun shown(main: NorbevexMainActivity) = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment

    /** The freebie shop as the profile drawer's keys open it. */
    fun openFreebieShop(main: NorbevexMainActivity): FreebieFragment {
        main.binding.profileView.onKeysClick()
        MainHost.idleUntil(5_000) { shown(main) is StoreContainerFragment }
        val store = shown(main) as StoreContainerFragment
        MainHost.idleUntil(5_000) { store.childFragmentManager.fragments.any { it is FreebieFragment } }
        return store.childFragmentManager.fragments.filterIsInstance<FreebieFragment>().single()
    }

    /** The bonus page, as the profile's rewards press opens it. */
    fun openBonusPage(main: NorbevexMainActivity): BonusFragment {
        main.binding.profileView.onRewardsClick()
        MainHost.idleUntil(5_000) { shown(main) is StoreContainerFragment }
        val store = shown(main) as StoreContainerFragment
        MainHost.idleUntil(5_000) { store.childFragmentManager.fragments.any { it is BonusFragment } }
        return store.childFragmentManager.fragments.filterIsInstance<BonusFragment>().single()
    }

    /** The freebie shop, and a press on its first prize card. */
    fun pressFreebieCard(main: NorbevexMainActivity) {
        val freebie = openFreebieShop(main)
        MainHost.idleUntil(10_000) { freebie.viewModel.shopList.value.orEmpty().isNotEmpty() }
        val list = freebie.requireView().findViewById<RecyclerView>(R.id.freebieShopRecycler)!!
        // The shop's card for the first prize, as the list shows it.
        var card: RecyclerView.ViewHolder? = null
        MainHost.idleUntil(5_000) {
            card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is FreebiePrizeViewHolder }
            card != null
        }
        Finger.press(card!!.itemView.findViewById<View>(R.id.freebiePrizeContainerConstraintLayout)!!)
    }

    /**
     * Scrolls [list] to the row at [position] until its [button] (looked up afresh each frame) is
     * attached, laid out (the list too, its rows no longer moving) and wholly in sight, as a pager may still be sliding the page in.
     */
    fun scrollUntilWhollyShown(list: RecyclerView, position: () -> Int, button: () -> View?): Boolean {
        val shown = {
            val view = button()
            val seen = android.graphics.Rect()
            view != null && view.isAttachedToWindow && view.isShown && view.width > 0 && view.height > 0 && !view.isLayoutRequested && !list.isLayoutRequested && !list.isAnimating &&
                view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height && seen.right <= view.rootView.width
        }
        MainHost.idleUntil(10_000) {
            if (!shown()) list.scrollToPosition(position())
            shown()
        }
        return shown()
    }

    /** The server holds the single won prize exchanged (waited for), and the user's coins rose from [coins] by [prizeId]'s redeem value. */
    fun assertSingleWonPrizeExchanged(coins: Int, prizeId: String) {
        val server = MainHost.app.server
        MainHost.idleUntil(10_000) { synchronized(server.state) { server.state.wonPrizes.single().exchanged } }
        org.junit.Assert.assertTrue(server.state.wonPrizes.single().exchanged)
        org.junit.Assert.assertEquals(coins + server.state.prizes.getValue(prizeId).redeemValue, server.state.users.values.single().coins)
    }
}
