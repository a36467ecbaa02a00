package app.dialog3

import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The info popup with its picture (PopupInfoDialog) for the popups the server defines under its keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class PopupInfoDialogJobTest {
    @After
    fun stop() = MainHost.app.server.stop()

    /** The lobby shows the server's delivery popup by its key with the server's texts; its button closes it. */
    @Test
    fun lobbyShowsTheServersPopupByKey() {
        val main = MainHost.launchMain()
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        lobby.viewModel.showPopupByKey("Delivery_on_the_way_popup")
        var dialog: PopupInfoDialog? = null
        MainHost.idleUntil(10_000) { dialog = lobby.childFragmentManager.findFragmentByTag("InfoWithImageDialog") as? PopupInfoDialog; dialog?.binding != null }
        val popup = synchronized(MainHost.app.server.state) { MainHost.app.server.state.popups.getValue("Delivery_on_the_way_popup") }
        val b = dialog!!.binding!!
        assertEquals((popup["title"] as Map<*, *>)["en"], b.countText.text.toString())
        assertEquals((popup["message"] as Map<*, *>)["en"], b.priceText.text.toString())
        Finger.press(b.primaryButton)
        assertTrue(MainHost.idleUntil(5_000) { lobby.childFragmentManager.findFragmentByTag("InfoWithImageDialog") == null })
    }
}
