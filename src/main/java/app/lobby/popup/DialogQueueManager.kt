/*
 * Queues lobby popups by priority and shows them one at a time. enqueue drops duplicates, adds the
 * popup and calls showNext. showNext removes the head and posts onShow to the main thread only
 * when no dialog fragment is showing, the queue is not paused and the last lifecycle state is not
 * DESTROYED. A fragment listener registered at construction, and also onDialogFinished, recompute
 * the showing flag from the fragment manager and retry showNext. pause holds back popups until
 * onDialogFinished clears it.
 */
package app.lobby.popup

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.dialog.DialogActionListener
import com.synorio.norbevex.ui.lobby.LobbyEvent
import java.lang.ref.WeakReference
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class DialogQueueManager(private val fragmentManager: WeakReference<FragmentManager>,
                         private val onShow: (LobbyEvent.NamedPopup) -> Unit) {
    val queue = PriorityBlockingQueue<LobbyEvent.NamedPopup>(25, DialogPriorities.PRIORITY_ORDER)
    private val handler = Handler(Looper.getMainLooper())

    private val paused = AtomicBoolean(false)
    val dialogFragmentShowing = AtomicBoolean(false)

    var lastLifecycleState: Lifecycle.State? = null

    init {
        val fm = fragmentManager.get()
        if (fm != null) {
            // Passing true also reports fragments nested inside other fragments.
            fm.registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks(this), true)
        }
    }

    fun onDialogFinished(completed: Boolean?) {
        if (completed != null) {
            dialogFragmentShowing.set(completed)
        }

        paused.set(false)

        updateDialogState()

        showNext()
    }

    fun pause() {
        paused.set(true)
    }

    fun showNext() {
        if (queue.isEmpty()) return

        if (dialogFragmentShowing.get() || paused.get() || lastLifecycleState == Lifecycle.State.DESTROYED) return

        queue.remove()?.let {
            handler.post { onShow(it) }
            // The flag is set at once, before the posted onShow runs, so another showNext call in
            // between shows nothing.
            dialogFragmentShowing.set(true)
        }
    }

    fun updateDialogState() {
        // True when any fragment in the manager implements DialogActionListener, and false once
        // the manager has been garbage collected.
        dialogFragmentShowing.set(fragmentManager.get()?.fragments?.any { it is DialogActionListener } ?: false)
    }

    companion object {
        fun DialogQueueManager.enqueue(sequentialNavigation: LobbyEvent.NamedPopup) {
            // Queue only one instance of each dialog
            val found = queue.any {
                if (sequentialNavigation is LobbyEvent.TierUp) {
                    return@any it is LobbyEvent.TierUp && it.newTier == sequentialNavigation.newTier
                }

                return@any it.title == sequentialNavigation.title
            }

            if (found) return

            queue.add(sequentialNavigation)
            showNext()
        }
    }
}
