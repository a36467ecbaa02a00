/*
 * Lets the developer machine list fragment react to navigation events while its view is started.
 * observeLiveData collects the events and either opens the bounded machine screen or scrolls the
 * list. ObserveLiveDataCoroutine wraps that call as a suspend block.
 */
package app.developer.machinelist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment
import com.synorio.norbevex.ui.developer.developermachinelist.NavigationAction

internal suspend fun NorbevexDeveloperMachineListFragment.observeLiveData() {
    // Collection stops whenever the view lifecycle drops below STARTED and restarts when it
    // returns. The call returns only once the lifecycle is destroyed.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        content.navigationEvents.collect { action ->
            when (action) {
                is NavigationAction.NavigateToBonusMachine -> {
                    FragmentDebugUtils.navigate(
                        this@observeLiveData,
                        DevMachineToBoundedAction(action.machine, action.freeRoundType),
                    )
                }

                is NavigationAction.ScrollToPosition -> {
                    val lm = binding?.recyclerView?.layoutManager
                    // The list scrolls only through a LinearLayoutManager. If the binding is
                    // missing or another manager is used, the event is ignored. Offset 0 puts the
                    // item at the top.
                    if (lm is LinearLayoutManager) {
                        lm.scrollToPositionWithOffset(action.position, 0)
                    }
                }
            }
        }
    }
}

/**
 * The block the developer machine list launches in its lifecycle scope to follow navigation
 * events through observeLiveData.
 */
class ObserveLiveDataCoroutine(
    private val fragment: NorbevexDeveloperMachineListFragment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.observeLiveData()
    }
}
