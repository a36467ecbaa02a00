/*
 * Describes navigation to R.id.to_demoUnlockFullExperienceDialog with two flags and an optional
 * session id, all defaulted so callers may pass none.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToDemoUnlockFullExperienceDialog(
    val fromLowBalanceDialog: Boolean = false,
    val withClaimIntention: Boolean = false,
    val gameSessionId: String? = null
) : NavDirections {
    override val actionId: Int = R.id.to_demoUnlockFullExperienceDialog

    override val arguments: Bundle
        get() {
            // Each read builds a fresh Bundle, and these key strings must match the names the
            // destination reads back.
            val result = Bundle()
            result.putBoolean("fromLowBalanceDialog", this.fromLowBalanceDialog)
            result.putBoolean("withClaimIntention", this.withClaimIntention)
            result.putString("gameSessionId", this.gameSessionId)
            return result
        }
}
