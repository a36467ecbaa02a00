/*
 * Opens and closes the main screen's end-side drawer through views reached from an
 * ActivityMainBinding that is held only weakly. Every lookup goes through the WeakReference again,
 * so once the binding is collected or clear() runs, each find method returns null and
 * collapseDrawer and toggleDrawer do nothing. Construction wires the queue drawer's collapse
 * button to a CollapseAction that calls back into collapseDrawer.
 */
package ui.drawer

import android.view.Gravity
import com.synorio.norbevex.profile.impl.views.ProfileView
import com.synorio.norbevex.ui.main.drawers.QueueDrawerLayout
import com.synorio.norbevex.util.NoisyDrawerLayout
import app.ui.binding2.ActivityMainBinding
import java.lang.ref.WeakReference

class DrawerController(private val activityRef: WeakReference<ActivityMainBinding>) {

    /**
     * This runs once, so if the binding is already gone at construction, this controller never
     * gives the collapse button a handler.
     */
    init {
        val queueDrawer = findQueueDrawer()
        if (queueDrawer != null) {
            val collapseAction = CollapseAction(this)
            queueDrawer.setOnButtonCollapseClicked(collapseAction)
        }
    }

    fun collapseDrawer() {
        val layout = findDrawer()
        val isOpen = layout?.isDrawerOpen(Gravity.END) ?: false
        if (isOpen) {
            findDrawer()?.closeDrawers()
        }
    }

    fun findQueueDrawer(): QueueDrawerLayout? {
        return activityRef.get()?.queueDrawer
    }

    fun findProfileView(): ProfileView? {
        return activityRef.get()?.profileView
    }

    fun toggleDrawer() {
        val layout = findDrawer() ?: return
        val isOpen = layout.isDrawerOpen(Gravity.END)
        if (isOpen) {
            layout.closeDrawers()
        } else {
            // The click sound plays only when opening; closing is silent.
            layout.soundManager.playClickSound()
            layout.openDrawer(Gravity.END)
        }
    }

    fun findDrawer(): NoisyDrawerLayout? {
        return activityRef.get()?.drawer
    }

    /** Lets go of the binding when the activity is destroyed. */
    fun clear() {
        activityRef.clear()
    }
}
