/*
 * Starts a game session when the current game cost arrives, reusing the stored request with only
 * its coin cost replaced.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.game.RelevantGameCostApiModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class OnCostLoaded(
  private val viewModel: RegularMachineViewModel,
  private val request: GameSessionData
) : (RelevantGameCostApiModel) -> Unit {
  override fun invoke(response: RelevantGameCostApiModel) {
    // copy makes a new request, so the stored one keeps its old cost.
    val newRequest = request.copy(costInCoins = response.costInCoins)
    viewModel.startGameSession(newRequest)
  }
}
