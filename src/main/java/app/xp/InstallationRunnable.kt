package app.xp

import android.view.View
import android.widget.ImageView

/**
 * Kind 0 toggles the visibility of an ImageView.
 */
class InstallationRunnable(private val kind: Int, private val target: Any, private val force: Boolean) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                (target as ImageView).visibility = if (force) View.VISIBLE else View.INVISIBLE
            }
            else -> {
                // The other kind is the installation-entry refresh of Firebase Installations,
                // which the firebase-installations library (a dependency of firebase-messaging)
                // runs with its own classes; nothing in the app starts it through this runnable.
                throw IllegalArgumentException("No app action for kind $kind on $target")
            }
        }
    }
}
