package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The action to the demo "unlock the full experience" dialog with the session first, as the lobby
 * builds it; the arguments are those of ToDemoUnlockFullExperienceDialog.
 */
data class ToDemoUnlockFullExperienceAction(
    val gameSessionId: String?,
    val fromLowBalanceDialog: Boolean,
    val withClaimIntention: Boolean,
) : NavDirections {
    private val directions: ToDemoUnlockFullExperienceDialog
        get() = ToDemoUnlockFullExperienceDialog(fromLowBalanceDialog, withClaimIntention, gameSessionId)

    override val actionId: Int
        get() = directions.actionId

    override val arguments: Bundle
        get() = directions.arguments
}
