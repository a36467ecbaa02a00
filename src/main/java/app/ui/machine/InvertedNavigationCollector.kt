/*
 * Collects screen effects from the navigation view model's action channel while the fragment's
 * view lifecycle allows, and maps each one to a fragment or view model step. Because collect
 * suspends until the flow ends or its coroutine is cancelled, it has to be launched in a scope
 * tied to the fragment. Shown runs the dismiss-dialog action through validateAndRun, Pending
 * navigates to the pending screen, and any other effect is ignored.
 */
package app.ui.machine

import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.core_arch.ScreenEffect as MainNavigationInverted
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import extensions.viewLifecycleOf
import kotlinx.coroutines.flow.FlowCollector

internal class InvertedNavigationCollector(
    private val fragment: BoundedMachineFragment
) {

    suspend fun collect() {
        fragment.navigationViewModel.actionChannel
            .flowWithLifecycle(viewLifecycleOf(fragment))
            .collect(NavigationEventCollector(fragment))
    }

    private class NavigationEventCollector(
        private val fragment: BoundedMachineFragment
    ) : FlowCollector<MainNavigationInverted> {

        override suspend fun emit(value: MainNavigationInverted) {
            when (value) {
                MainNavigationInverted.Shown -> fragment.viewModel.validateAndRun(DismissDialogAction(fragment))
                // Dismiss is sent only when the view model reports that no game is playing;
                // otherwise Completed is dropped.
                MainNavigationInverted.Completed -> if (!fragment.viewModel.isPlaying()) fragment.navigationViewModel.sendEvent(
                    fragment.navigationViewModel.navigationChannel,
                    NavigationEvent.Dismiss
                )
                MainNavigationInverted.Pending -> fragment.viewModel.navigateToPendingScreen()
                else -> {}
            }
        }
    }
}
