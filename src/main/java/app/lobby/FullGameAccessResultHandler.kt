/*
 * Reacts to the outcome of the full-game access purchase flow: a completed purchase sends the
 * lobby view model to the free game, and Idle is ignored.
 */
package app.lobby

import com.synorio.norbevex.ui.demo.FullGameAccessPurchaseResult
import com.synorio.norbevex.ui.lobby.LobbyFragment

class FullGameAccessResultHandler(
        private val fragment: LobbyFragment
) : (FullGameAccessPurchaseResult) -> Unit {
    override fun invoke(result: FullGameAccessPurchaseResult) {
        when (result) {
            FullGameAccessPurchaseResult.FullGamePurchased -> {
                fragment
                        .viewModel
                        .navigateToFreeGame()
            }
            // Idle means no purchase took place, so the lobby stays as it is.
            FullGameAccessPurchaseResult.Idle -> {
                // nothing
            }
        }
    }
}
