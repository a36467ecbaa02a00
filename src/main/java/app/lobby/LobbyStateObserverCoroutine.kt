/*
 * Mirrors the view model's FTUE visibility flow onto the lobby's fragment container while the
 * lobby is resumed. Each value shows or hides the container, and a visible one also turns off
 * interaction; hiding does not turn it back on.
 */
package app.lobby

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import kotlinx.coroutines.flow.FlowCollector

class LobbyStateObserverCoroutine(
    private val viewModel: LobbyViewModel,
    private val fragment: LobbyFragment
) {

    private class FtueVisibilityCollector(
        private val fragment: LobbyFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(isFtueVisible: Boolean) {
            // Values arriving without a binding are dropped.
            val originalBinding = fragment.binding ?: return
            originalBinding.fragmentContainer.visibility = if (isFtueVisible) View.VISIBLE else View.GONE
            if (isFtueVisible) {
                fragment.setInteractionEnabled(false)
            }
        }
    }

    /**
     * Suspends until its coroutine is cancelled; collection stops below RESUMED and restarts on
     * return.
     */
    suspend fun observe() {
        viewModel
            .ftueVisibility
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .collect(FtueVisibilityCollector(fragment))
    }

}
