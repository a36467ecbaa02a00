/*
 * Describes navigation to R.id.toDemoWinnersOfferDialog. Here the game session id is required and
 * non-null, unlike in the low-balance direction.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToDemoWinnersOfferDialog(
    val gameSessionId: String
) : NavDirections {
    override val actionId: Int = R.id.toDemoWinnersOfferDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("gameSessionId", this.gameSessionId)
            return result
        }
}
