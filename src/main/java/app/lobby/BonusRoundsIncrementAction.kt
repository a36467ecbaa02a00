/*
 * Adds a fixed number of rounds to the bonus repository's current free-rounds count when invoked.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class BonusRoundsIncrementAction(
        private val fragment: LobbyFragment,
        private val rounds: Int
) : () -> Unit {
    override fun invoke() {
        // A missing counter value counts as 0, so no value and rounds = 3 gives a new count of 3.
        fragment.viewModel.bonusRepository.also { interactor ->
            interactor.updateBonusCount((interactor.bonusCounter.getValue()?.freeRoundsCount ?: 0) + rounds)
        }
    }
}
