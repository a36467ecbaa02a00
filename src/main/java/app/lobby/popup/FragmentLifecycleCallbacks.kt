/*
 * Keeps DialogQueueManager's showing flag in step with dialog fragments. When a
 * DialogActionListener fragment gets its view, the flag is recomputed. When one is destroyed, the
 * flag is recomputed and the next queued popup is tried.
 */
package app.lobby.popup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.DialogActionListener

class FragmentLifecycleCallbacks(private val controller: DialogQueueManager) : FragmentManager.FragmentLifecycleCallbacks() {

    @SuppressLint("MissingSuperCall")
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f is DialogActionListener) {
            controller.updateDialogState()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f is DialogActionListener) {
            controller.updateDialogState()
            controller.showNext()
        }
    }
}
