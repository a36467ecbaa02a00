/*
 * Collects current players only while the fragment's view lifecycle is at least STARTED,
 * restarting collection on every return to STARTED.
 */
package app.machine.regular

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.viewLifecycle
import com.synorio.norbevex.ui.machine.RegularMachineFragment

object CurrentPlayersLauncher {

    suspend fun launch(fragment: RegularMachineFragment) {
        fragment.viewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
            CurrentPlayersCollector.collect(fragment)
        }
    }
}
