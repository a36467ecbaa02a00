package demoroom

import com.synorio.norbevex.ui.demo.state.DemoRoomFlow
import kotlinx.coroutines.flow.StateFlow

/** The state of the demo room flow that the lobby follows, and the steps that move it on. */
interface DemoRoomStateHelper {
    val roomFlow: StateFlow<DemoRoomFlow>

    fun showError(error: String?)

    fun clearFields()

    fun navigateToFreeGame()

    fun showLowBalance(gameSessionId: String?)

    fun showWinnersOffer(gameSessionId: String?)

    fun showWinnersOfferOrReset(gameSessionId: String?)

    fun resetFlow()
}
