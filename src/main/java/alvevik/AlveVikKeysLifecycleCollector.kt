/*
 * Ties the keys dialog's startup signal to its lifecycle by sending a Loaded event to the
 * navigation view model each time the dialog reaches CREATED.
 */
package alvevik

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.state.DialogEvent
import com.synorio.norbevex.util.dialogs.won.keys.AlveVikKeysDialog

class AlveVikKeysLifecycleCollector(
    private val dialog: AlveVikKeysDialog,
) {
    suspend fun collect() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed and reruns the block
        // whenever it re-enters CREATED, so Loaded can be sent more than once.
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            AlveVikKeysNavigationCollector(dialog).invoke()
        }
    }

    class AlveVikKeysNavigationCollector(
        private val dialog: AlveVikKeysDialog,
    ) {
        suspend operator fun invoke() {
            dialog.navigationViewModel.showLevelAnimation(DialogEvent.Loaded)
        }
    }
}
