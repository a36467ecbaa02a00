/*
 * Forwards each game event from the view model's flow to the fragment's machine view while the
 * view lifecycle is at least STARTED.
 */
package app.machine.regular

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.machine.RegularMachineFragment

suspend fun observeWonDialogActions(fragment: RegularMachineFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.content
            ._gameEventFlow.collect {
                // Events that arrive while machineView is null are dropped.
                fragment.machineView?.handleAction(it)
            }
    }
}
