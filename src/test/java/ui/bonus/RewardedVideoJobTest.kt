package ui.bonus

import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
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
        val bonus = ConnectedMain.openBonusPage(main)
        // The page is loaded: its list shows the server's bonuses and the rewarded-video banner.
        MainHost.idleUntil(10_000) {
            val items = bonus.adapter?.currentList.orEmpty()
            bonus.content.promotionItems.isNotEmpty() && items.containsAll(bonus.content.promotionItems) && items.any { it is BonusItem.RewardedVideoBannerModel }
        }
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
        // The "not available" label is not seen before the press.
        val label = bonus.binding!!.emptyText
        assertEquals(0f, label.alpha)
        val user = server.state.users.values.single()
        val coins = user.coins
        Finger.press(row.binding.actionButton)
        // It fades in over the banner's row, within the window, and shakes sideways at its own size.
        assertTrue(MainHost.idleUntil(2_000) { label.alpha > 0.4f && label.translationX < 0f })
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val rowAt = IntArray(2).also { row.itemView.getLocationInWindow(it) }
        assertTrue(at[0] >= 0 && at[0] + label.width <= label.rootView.width)
        assertTrue(at[1] >= rowAt[1] && at[1] < rowAt[1] + row.itemView.height)
        assertEquals(1f, label.scaleX)
        assertEquals(1f, label.scaleY)
        // No video is watched and nothing is granted.
        assertTrue(server.state.records.none { it.first == "rewarded-video-data" })
        assertEquals(coins, user.coins)
    }
}
