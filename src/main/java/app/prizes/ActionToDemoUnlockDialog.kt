/*
 * Describes a navigation action from the prizes container to the demo-unlock dialog, carrying an
 * optional game session id and two flags. The navigation library reads actionId and arguments, and
 * arguments builds a new Bundle on each read. equals and hashCode compare all three values, so two
 * actions holding the same data count as equal.
 */
package app.prizes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

public class ActionToDemoUnlockDialog @JvmOverloads constructor(
    public val gameSessionId: String? = null,
    public val fromLowBalanceDialog: Boolean = false,
    public val withClaimIntention: Boolean = false
) : NavDirections {

    public override val actionId: Int
        get() = R.id.action_prizesContainerFragment_to_demoUnlockFullExperienceDialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key strings must match the names the destination reads back. A null
            // gameSessionId is still written, as a null string entry under its key.
            result.putBoolean("fromLowBalanceDialog", this.fromLowBalanceDialog)
            result.putBoolean("withClaimIntention", this.withClaimIntention)
            result.putString("gameSessionId", this.gameSessionId)
            return result
        }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionToDemoUnlockDialog -> false
        fromLowBalanceDialog != other.fromLowBalanceDialog -> false
        withClaimIntention != other.withClaimIntention -> false
        gameSessionId != other.gameSessionId -> false
        else -> true
    }

    public override fun hashCode(): Int {
        // Worked example: with both flags true and a null id, the result is 1, then 1*31+1 = 32,
        // then 32*31+0 = 992.
        var result = if (fromLowBalanceDialog) 1 else 0
        result = result * 31 + (if (withClaimIntention) 1 else 0)
        result = result * 31 + (gameSessionId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "ActionPrizesContainerFragmentToDemoUnlockFullExperienceDialog(fromLowBalanceDialog=${fromLowBalanceDialog}, withClaimIntention=${withClaimIntention}, gameSessionId=$gameSessionId)"
}
