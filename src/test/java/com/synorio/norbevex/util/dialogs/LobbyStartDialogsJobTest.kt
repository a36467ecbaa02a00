package com.synorio.norbevex.util.dialogs

import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog
import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import app.purchase.dialog.PurchaseInvisibleOverlayArgs
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import androidx.fragment.app.DialogFragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Dialogs the lobby opens on its own as it loads: the pre-rating prompt on the app's second start,
 * the happy hour the backend runs and the backend's time-limited personal offer; each one's main
 * button does what its code says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LobbyStartDialogsJobTest {

    /** The program as it starts a second time: a first start has left its count in the app prefs. */
    class SecondStartApp : StartApp() {
        override fun onCreate() {
            getSharedPreferences("app_prefs", 0).edit().putInt("APP_LAUNCH_COUNTER", 1).commit()
            super.onCreate()
        }
    }

    @After
    fun stop() = MainHost.app.server.stop()

    /** The lobby loaded; [fromSplash]: after the splash's whole startup (which loads the store's items). */
    private fun loadedLobby(fromSplash: Boolean = false): NorbevexMainActivity {
        val main = if (fromSplash) ConnectedMain.launchFromSplash() else MainHost.launchMain()
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        assertTrue(MainHost.idleUntil(20_000) { lobby.viewModel.isLobbyActive })
        return main
    }

    private inline fun <reified T : DialogFragment> shown(main: NorbevexMainActivity): T? {
        var dialog: T? = null
        MainHost.idleUntil(10_000) {
            dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }
            dialog != null
        }
        return dialog
    }

    private fun closed(main: NorbevexMainActivity, dialog: DialogFragment) =
        MainHost.idleUntil(5_000) { dialog !in MainHost.navHost(main).childFragmentManager.fragments } &&
            MainHost.navHost(main).navController.currentDestination?.id == R.id.lobbyFragment

    /**
     * The second start is counted, and the lobby's load asks for a rating; "rate" closes the prompt
     * and the lobby runs the in-app review flow (Play's dialog activity is switched on for it).
     */
    @Test
    @Config(application = SecondStartApp::class)
    fun secondStartShowsThePreRatingPromptWhoseRateRunsTheReview() {
        // The prompt opens as the lobby's load starts (the lobby pauses under it).
        val main = MainHost.launchMain()
        assertEquals(2, MainHost.app.appPrefs.getVersionCode())
        val dialog = shown<PreRatingDialog>(main)!!
        Finger.press(dialog.requireView().findViewById<View>(R.id.secondaryButton)!!)
        assertTrue(closed(main, dialog))
        val review = ComponentName(MainHost.app.packageName, PlayCoreDialogWrapperActivity::class.java.name)
        assertTrue(MainHost.idleUntil(5_000) {
            MainHost.app.packageManager.getComponentEnabledSetting(review) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        })
    }

    /** A happy hour running on the backend: its dialog, with the backend's discount. */
    @Test
    fun runningHappyHourShowsItsDialog() {
        synchronized(MainHost.app.server.state) { MainHost.app.server.state.happyHourDiscount = 30 }
        val main = loadedLobby()
        val dialog = shown<HappyHourDialog>(main)
        assertNotNull(dialog)
        assertTrue(dialog!!.requireView().findViewById<TextView>(R.id.happy_hour_discount)!!.text.startsWith("30% "))
        // Its button closes it, back to the lobby.
        Finger.press(dialog.requireView().findViewById<View>(R.id.happy_hour_button_great)!!)
        assertTrue(closed(main, dialog))
    }

    /**
     * A time-limited personal offer running on the backend: its dialog, for that offer's store item;
     * its buy button opens that item's purchase as a time-limited offer.
     */
    @Test
    fun aRunningTimeLimitedOfferShowsItsDialogWhoseBuyOpensThePurchase() {
        val state = MainHost.app.server.state
        val now = System.currentTimeMillis()
        synchronized(state) { state.timeLimitedOffers += gameserver.TimeLimitedOffer("c1", state.storeItems.first().id, 500, now - 60_000, now + 3_600_000) }
        val main = loadedLobby(fromSplash = true)
        // The toolbar shows the user's level at the backend (a new user's: 1).
        val xp = main.findViewById<com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView>(R.id.toolbar_xp_view)!!
        assertTrue(MainHost.idleUntil(5_000) { xp.levelTextView.text.toString() == "${synchronized(state) { state.users.values.single().level }}" })
        val dialog = shown<com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog>(main)
        assertNotNull(dialog)
        assertEquals(state.storeItems.first().id, dialog!!.args.model?.storeItemId)
        Finger.press(dialog.requireView().findViewById<View>(R.id.buyButton)!!)
        val nav = MainHost.navHost(main).navController
        assertTrue(MainHost.idleUntil(5_000) { nav.currentDestination?.id == R.id.purchaseInvisibleOverlayFragment })
        val purchase = PurchaseInvisibleOverlayArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(state.storeItems.first().id, purchase.storeItem.id)
        assertEquals(ItemSource.TIME_LIMITED_PERSONAL_OFFER, purchase.itemSource)
        assertEquals(emptyList<Any>(), MainHost.app.server.unknownRequests)
    }

    /** A time-limited offer runs out while its dialog is open: the lobby asks the backend again and shows its next offer. */
    @Test
    fun aTimeLimitedOfferThatRunsOutMakesTheLobbyLoadTheNextOne() {
        val state = MainHost.app.server.state
        val now = System.currentTimeMillis()
        synchronized(state) { state.timeLimitedOffers += gameserver.TimeLimitedOffer("c1", state.storeItems.first().id, 500, now - 60_000, now + 15_000) }
        val main = loadedLobby(fromSplash = true)
        assertEquals("c1", shown<TimeLimitedPersonalOfferDialog>(main)?.args?.model?.campaignId)
        synchronized(state) { state.timeLimitedOffers[0] = gameserver.TimeLimitedOffer("c2", state.storeItems.first().id, 800, now, now + 3_600_000) }
        // The offer's countdown runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        val dialogs = { MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<TimeLimitedPersonalOfferDialog>() }
        assertTrue(MainHost.idleUntil(30_000) { dialogs().any { it.view != null && it.args.model?.campaignId == "c2" } })
    }

    /** A personal offer at the backend: the lobby's load shows its dialog, with its store item's coins. */
    @Test
    fun aPersonalOfferShowsItsDialogAtTheLobbysLoad() {
        val state = MainHost.app.server.state
        val item = state.storeItems.first()
        synchronized(state) { state.personalOfferItemId = item.id }
        val main = loadedLobby()
        val dialog = shown<PersonalOfferDialog>(main)
        assertNotNull(dialog)
        val coins = dialog!!.requireView().findViewById<TextView>(R.id.titleText)!!.text.toString()
        assertEquals(coins, item.coins.toString(), coins.filter(Char::isDigit))
    }

    /**
     * A user in the backend's subscription test whose group is offered the club (the first commit's
     * rule: the 95% groups, once the tutorial is done) meets the club's offer as the lobby loads,
     * once the store has loaded its offers.
     */
    @Test
    fun aUserOfTheOfferedGroupSeesTheSubscriptionOfferAtTheLobbysLoad() {
        synchronized(MainHost.app.server.state) { MainHost.app.server.state.newUserPlayerType = "not_vip" }
        val main = loadedLobby(fromSplash = true)
        // The store's coins page loads the store state, the club offer among it.
        // Before the store has loaded the offers, the offer has nothing to show and closes at once.
        MainHost.idleUntil(5_000) { MainHost.navHost(main).navController.currentDestination?.id == R.id.lobbyFragment }
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val repo = MainHost.component.storeRepositoryProvider.get()
        MainHost.idleUntil(10_000) { repo.subscriptionOffers.getValue().orEmpty().isNotEmpty() }
        MainHost.navHost(main).navController.popBackStack()
        val dialog = shown<com.synorio.norbevex.util.dialogs.subscription.SubscriptionDialog>(main)
        assertNotNull(dialog)
        assertEquals(R.id.subscriptionDialog, MainHost.navHost(main).navController.currentDestination?.id)
        val coins = dialog!!.requireView().findViewById<TextView>(R.id.subscription_welcome_bonus_coins)!!.text.toString()
        assertEquals(coins, MainHost.app.server.state.subscriptionOffers.single { it.type == 0 }.coins.toString(), coins.filter(Char::isDigit))
    }
}
