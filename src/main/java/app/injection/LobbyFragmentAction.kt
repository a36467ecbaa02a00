package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Back to the lobby; the flag asks it to open the golden gift box category.
 */
data class LobbyFragmentAction(
    val shouldNavigateToGGBCategory: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.to_lobbyFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("shouldNavigateToGGBCategory", this.shouldNavigateToGGBCategory)
            return result
        }
}
