package com.synorio.norbevex.ui.machine

import app.machine.regular.CurrentPlayersLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * The block the screen launches in its view scope to follow the machine's players while it is
 * started.
 */
internal class PlayersCollector(private val fragment: RegularMachineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CurrentPlayersLauncher.launch(fragment)
    }
}
