/*
 * Drives DialogQueueManager directly, with an empty FragmentManager reference and a callback that
 * records each popup it shows. The main looper is idled after each step that may show a popup,
 * since showing takes effect there. The tests check the order popups come out in and that
 * duplicates are dropped. They also check how pause, the recorded lifecycle state and
 * onDialogFinished decide whether anything shows.
 */
package app.lobby.popup

import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.lobby.popup.DialogQueueManager.Companion.enqueue
import com.synorio.norbevex.ui.lobby.LobbyEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** Lobby popups show one at a time, highest priority first (lower tier-up level first), each dialog queued once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogQueueManagerTest {
    @Test
    fun popupsShowOneAtATimeByPriorityWithoutDuplicates() {
        val shown = mutableListOf<LobbyEvent.NamedPopup>()
        val manager = DialogQueueManager(WeakReference<FragmentManager>(null)) { shown += it }
        // next plays the user closing the current dialog: onDialogFinished(false) frees the slot,
        // and idling lets the next popup show.
        val next = { manager.onDialogFinished(false); shadowOf(Looper.getMainLooper()).idle() }

        manager.enqueue(LobbyEvent.BrazePopup)
        shadowOf(Looper.getMainLooper()).idle()
        // BrazePopup is already showing, so this second one is queued. A second TierUp(2) is
        // dropped, which leaves four queued: BrazePopup, TierUp(5), TierUp(2) and RateUsPopup.
        manager.enqueue(LobbyEvent.BrazePopup)
        manager.enqueue(LobbyEvent.TierUp(5))
        manager.enqueue(LobbyEvent.TierUp(2))
        manager.enqueue(LobbyEvent.TierUp(2))
        manager.enqueue(LobbyEvent.RateUsPopup)
        assertEquals(listOf<LobbyEvent.NamedPopup>(LobbyEvent.BrazePopup), shown)
        assertEquals(4, manager.queue.size)

        // Each of the four closes brings the next by priority: RateUsPopup, then TierUp(2) before
        // TierUp(5) as the lower level ranks higher, then BrazePopup last.
        repeat(4) { next() }
        assertEquals(listOf(LobbyEvent.BrazePopup, LobbyEvent.RateUsPopup, LobbyEvent.TierUp(2),
            LobbyEvent.TierUp(5), LobbyEvent.BrazePopup), shown)
    }

    /**
     * While the lobby loads the queue is paused: dialogs wait, and the lobby's resume
     * (onDialogFinished(null)) shows the first by priority; a lobby whose view is gone shows none.
     */
    @Test
    fun aPausedQueueWaitsForTheLobbysResumeAndAGoneViewShowsNothing() {
        val shown = mutableListOf<LobbyEvent.NamedPopup>()
        val manager = DialogQueueManager(WeakReference<FragmentManager>(null)) { shown += it }
        // While paused, both enqueue and showNext leave the popups waiting, so nothing is
        // recorded.
        manager.pause()
        manager.enqueue(LobbyEvent.SelnoZoIntroPopup)
        manager.enqueue(LobbyEvent.RateUsPopup)
        manager.showNext()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<LobbyEvent.NamedPopup>(), shown)

        // null is the lobby's resume. It lifts the pause and shows SelnoZoIntroPopup ahead of
        // RateUsPopup.
        manager.onDialogFinished(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<LobbyEvent.NamedPopup>(LobbyEvent.SelnoZoIntroPopup), shown)

        // A DESTROYED lifecycle state means the lobby's view is gone. Finishing the dialog then
        // shows nothing, and RateUsPopup stays queued.
        manager.lastLifecycleState = Lifecycle.State.DESTROYED
        manager.onDialogFinished(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<LobbyEvent.NamedPopup>(LobbyEvent.SelnoZoIntroPopup), shown)
        assertEquals(1, manager.queue.size)
    }
}
