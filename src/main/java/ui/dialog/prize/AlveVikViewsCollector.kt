/*
 * Each time the dialog's lifecycle reaches CREATED, reads the current result and asks the
 * navigation view model to show the level animation: Failed for coin prizes, and Loaded otherwise,
 * including when no result is set yet.
 */
package ui.dialog.prize

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.state.DialogEvent
import com.synorio.norbevex.util.dialogs.won.AlveVikDialog

class AlveVikViewsCollector(private val dialog: AlveVikDialog) {
    suspend fun collect() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val result = dialog.viewModel.resultState.value

            val isCoins = result?.wonDialogContentModel?.isCoinsPrize ?: false

            val event = if (isCoins) DialogEvent.Failed else DialogEvent.Loaded

            dialog.navigationViewModel.showLevelAnimation(event)
        }
    }
}
