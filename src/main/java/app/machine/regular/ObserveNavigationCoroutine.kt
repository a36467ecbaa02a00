/*
 * Routes navigation effects from the fragment's navigation view model into actions on the machine
 * screen. observe suspends for as long as the fragment's view lives. repeatOnLifecycle starts a
 * fresh collection each time the view reaches STARTED and cancels it when the view drops below
 * that state, so effects are acted on only while the screen is started. Each collected effect
 * passes through a when that either calls into the fragment's content or sends a Dismiss
 * navigation event.
 */
package app.machine.regular

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.core_arch.ScreenEffect as MainNavigationInverted
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import kotlinx.coroutines.flow.FlowCollector

class ObserveNavigationCoroutine(
    private val fragment: RegularMachineFragment
) {
    suspend fun observe() {
        // Uses the view's lifecycle owner, not the fragment's, so collection ends with the view
        // even if the fragment instance outlives it.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            NavigationObserverCoroutine(fragment).observe()
        }
    }

    private class NavigationObserverCoroutine(private val fragment: RegularMachineFragment) {
        suspend fun observe() {
            fragment.navigationViewModel.actionChannel.collect(NavigationCollector(fragment))
        }

        private class NavigationCollector(private val fragment: RegularMachineFragment) : FlowCollector<MainNavigationInverted> {
            override suspend fun emit(value: MainNavigationInverted) {
                when (value) {
                    MainNavigationInverted.Pending -> {
                        // Pending passes true to onBackPressed, while the store redirect in
                        // RalneZaActionHandler passes false.
                        fragment.content.onBackPressed(true)
                    }

                    MainNavigationInverted.Shown -> {
                        fragment.content.onLeaveRequested(HomeNavigationCallback(fragment))
                    }

                    MainNavigationInverted.Completed -> {
                        // The profile drawer opens only when no game runs and the machine is not a
                        // free-play one; otherwise the player stays.
                        if (!fragment.content.isPlaying()
                            && !fragment.content.machine.isFreePlayPrize
                        ) {
                            fragment.viewModel.sendEvent(
                                fragment.navigationViewModel.navigationChannel,
                                NavigationEvent.Dismiss
                            )
                        }
                    }

                    MainNavigationInverted.Dismissed -> {
                        fragment.content.onPlayClicked()
                    }

                    MainNavigationInverted.Hidden -> {
                        fragment.content.sendEffect(MachineEffect.FreePlayIntroductionDialogEffect)
                    }

                    else -> {}
                }
            }
        }
    }
}
