package app.garteria

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog

/**
 * Sequence that subscribes to navigation events only while the dialog is started.
 */
internal class ObserveMainNavigationSequence(private val dialog: GarteRiaDialog) {
    /**
     * Starts observing when lifecycle is STARTED.
     */
    suspend operator fun invoke() {
        // Collection is cancelled below STARTED and restarted on return, so events are not handled
        // while the dialog is stopped.
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MainNavigationObserverSequence(dialog).invoke()
        }
    }
}
