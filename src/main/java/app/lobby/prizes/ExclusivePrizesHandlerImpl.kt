/*
 * Decides whether a click on an exclusive lobby prize is taken over, and publishes the chosen
 * destination on a shared flow that getNavigationEvents exposes. Only non-subscribers clicking an
 * exclusive prize from the machine view reach the repository tag check. Showing the machine view
 * re-runs that check, and hiding it emits TypeBPrize. Emissions are launched on the given scope,
 * so a Boolean answer returns before its event is sent.
 */
package app.lobby.prizes

import app.calls.PrizeRepository
import app.lobby.LobbyViewSource
import app.prefs.UserStore
import app.avatar.isSubscriber
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ExclusivePrizesHandlerImpl(
private val scope: CoroutineScope,
    private val userStore: UserStore,
    private val prizeRepository: PrizeRepository,
) : ExclusivePrizesHandler {

    /**
     * The flow has no replay, so an event emitted while nothing is collecting is lost.
     */
    private val navigationFlow = MutableSharedFlow<ExclusivePrizeDestination>()

    override fun shouldShowExclusivePrize(prize: LobbyPrizeApiModel, source: LobbyViewSource): Boolean {
        if (userStore.isSubscriber()) return false

        if (!prize.flags.isExclusive) return false

        if (source != LobbyViewSource.MACHINE_VIEW) return false

        return navigateIfEligible()
    }

    private fun navigateIfEligible(): Boolean {
        // Tags A and C both map to TypeAPrize. B returns true in every case but emits only for
        // non-subscribers. Any other tag returns false and emits nothing.
        when (prizeRepository.loadingState.exclusivePrizeTagFlow) {
            "A", "C" -> {
                scope.launch {
                    navigationFlow.emit(ExclusivePrizeDestination.TypeAPrize)
                }
                return true
            }
            "B" -> {
                if (!userStore.isSubscriber()) {
                    scope.launch {
                        navigationFlow.emit(ExclusivePrizeDestination.TypeBPrize)
                    }
                }
                return true
            }
        }
        return false
    }

    override fun onMachineViewChanged(isVisible: Boolean) {
        if (isVisible) {
            navigateIfEligible()
        } else {
            scope.launch {
                navigationFlow.emit(ExclusivePrizeDestination.TypeBPrize)
            }
        }
    }

    override fun getNavigationEvents(): SharedFlow<ExclusivePrizeDestination> = navigationFlow.asSharedFlow()
}
