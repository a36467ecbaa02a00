/*
 * While the dialog's view is started, stores each skin the view model emits and redraws the
 * control panel with it.
 */
package app.dialogs.lose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.util.dialogs.lose.DynamicPlayOnDialog

internal suspend fun DynamicPlayOnDialog.observeViewModel() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.skinSubscription.collect {
            skin = it
            updateControlPanel()
        }
    }
}
