/*
 * Suspends while collecting machineUsers from the fragment's content, handing each list to
 * CurrentPlayersHandler.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment

object CurrentPlayersCollector {

    suspend fun collect(fragment: RegularMachineFragment) {
        fragment.content.machineUsers.collect(CurrentPlayersHandler(fragment))
    }
}
