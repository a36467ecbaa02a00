/*
 * Carries a nullable game session id to the destination of R.id.toDemoLowBalanceDialog.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToDemoLowBalanceDialog(
    val gameSessionId: String?
) : NavDirections {
    override val actionId: Int = R.id.toDemoLowBalanceDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null id is stored under the key as a null entry, not left out.
            result.putString("gameSessionId", this.gameSessionId)
            return result
        }
}
