/*
 * Navigation action to the demo unlock-full-experience dialog. Its three defaulted arguments are
 * packed into a Bundle and compared in equals and hashCode.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

class WonDemoToDemoUnlockFullExperienceDirections(
    val gameSessionId: String? = null,
    val fromLowBalanceDialog: Boolean = false,
    val withClaimIntention: Boolean = false,
) : NavDirections {

    override val actionId: Int = R.id.wonDemo_to_demoUnlockFullExperienceDialog

    /**
     * The getter builds a new Bundle on every access, so changes to one returned Bundle never
     * reach later ones. A null gameSessionId is stored as null.
     */
    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putBoolean("fromLowBalanceDialog", this.fromLowBalanceDialog)
        __result.putBoolean("withClaimIntention", this.withClaimIntention)
        __result.putString("gameSessionId", this.gameSessionId)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WonDemoToDemoUnlockFullExperienceDirections) return false
        if(this.fromLowBalanceDialog != other.fromLowBalanceDialog) return false
        if(this.withClaimIntention != other.withClaimIntention) return false
        if(this.gameSessionId != other.gameSessionId) return false
        return true
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0, and a null gameSessionId hashes to 0. So true, false and null
        // give (1 * 31 + 0) * 31 + 0 = 961.
        var __result = if (fromLowBalanceDialog) 1 else 0
        __result = 31 * __result + (if (withClaimIntention) 1 else 0)
        __result = 31 * __result + gameSessionId.hashCode()
        return __result
    }

    override fun toString(): String {
        return "WonDemoToDemoUnlockFullExperienceDialog(fromLowBalanceDialog=$fromLowBalanceDialog, withClaimIntention=$withClaimIntention, gameSessionId=$gameSessionId)"
    }

}
