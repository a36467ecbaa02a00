package ui.bonus

import bonus2.BonusFragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rewarded video as the bonus page's banner offers it, with the ad network's library in this host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class, qualifiers = "w393dp-h851dp-xxhdpi")
class RewardedVideoJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    @Test
    fun bannerPressWithoutAVideoShowsTheNotAvailableLabelAndGrantsNothing() {
        val main = ConnectedMain.launch()
        main.binding.profileView.onRewardsClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is StoreContainerFragment }
        val store = ConnectedMain.shown(main) as StoreContainerFragment
        MainHost.idleUntil(5_000) { store.childFragmentManager.fragments.any { it is BonusFragment } }
        val bonus = store.childFragmentManager.fragments.filterIsInstance<BonusFragment>().single()
        MainHost.idleUntil(10_000) { bonus.content.bonusItems.value.orEmpty().any { it is BonusItem.RewardedVideoBannerModel } }
        val banner = bonus.content.bonusItems.value.orEmpty().filterIsInstance<BonusItem.RewardedVideoBannerModel>().single()
        // The server's status: the next video is due now; the ad network has loaded none.
        assertEquals(0L, banner.nextVideoAvailableFrom)
        assertFalse(banner.isVideoAvailable == true)

        // The page's own banner row as its list shows it (scrolled to, frames pass until the row's
        // button is attached, laid out and wholly in sight), and a finger's press on its button.
        val list = bonus.binding!!.listView
        val position = { bonus.adapter!!.currentList.indexOfFirst { it is BonusItem.RewardedVideoBannerModel } }
        val button = { (list.findViewHolderForAdapterPosition(position()) as? RewardedVideoBannerHolder)?.binding?.actionButton }
        assertTrue(ConnectedMain.scrollUntilWhollyShown(list, position, button))
        val row = list.findViewHolderForAdapterPosition(position()) as RewardedVideoBannerHolder
        assertTrue(row.binding.actionButton.isEnabled)
        val label = bonus.binding!!.emptyText
        assertEquals(1f, label.alpha)
        val user = server.state.users.values.single()
        val coins = user.coins
        Finger.press(row.binding.actionButton)
        MainHost.idleUntil(2_000) { label.alpha < 1f }
        // The "not available" label shakes and fades; no video is watched and nothing is granted.
        assertTrue(label.alpha < 1f)
        assertTrue(server.state.records.none { it.first == "rewarded-video-data" })
        assertEquals(coins, user.coins)
    }
}
