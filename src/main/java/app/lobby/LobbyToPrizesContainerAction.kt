/*
 * A navigation direction from the lobby to the prizes container, passing whether it was opened
 * from a claim.
 */
package app.lobby

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class LobbyToPrizesContainerAction(
    val fromClaim: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_lobbyFragment_to_prizesContainerFragment

    override val arguments: Bundle get() = Bundle().apply {
        // fromClaim is always written, so the destination receives false when the default is used.
        putBoolean("fromClaim", this@LobbyToPrizesContainerAction.fromClaim)
    }

    override fun toString(): String {
        return "ActionLobbyFragmentToPrizesContainerFragment(fromClaim=$fromClaim)"
    }
}
