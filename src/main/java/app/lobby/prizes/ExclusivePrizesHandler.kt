package app.lobby.prizes

import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import app.lobby.LobbyViewSource
import kotlinx.coroutines.flow.SharedFlow

/**
 * Decides whether an exclusive prize click is redirected and publishes the resulting navigation events.
 */
interface ExclusivePrizesHandler {
    /**
     * Returns true when the click is taken over; the destination is emitted via [getNavigationEvents].
     */
    fun shouldShowExclusivePrize(prize: LobbyPrizeApiModel, source: LobbyViewSource): Boolean

    /**
     * Reports machine view visibility changes, which may emit navigation events.
     */
    fun onMachineViewChanged(isVisible: Boolean)

    /**
     * Hot stream of destinations; collectors see only events emitted while they collect.
     */
    fun getNavigationEvents(): SharedFlow<ExclusivePrizeDestination>
}
