/*
 * Handles the pre-rating dialog's choices. The dialog queue entry is finished with false, either
 * at once on close or after the in-app review request.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.util.dialogs.PreRatingDialogAction

class PreRatingDialogActionHandler(
        private val fragment: LobbyFragment
) : (PreRatingDialogAction) -> Unit {
    override fun invoke(action: PreRatingDialogAction) {
        when (action) {
            PreRatingDialogAction.OnClose -> {
                fragment.dialogQueue?.onDialogFinished(false)
            }
            PreRatingDialogAction.OnRate -> {
                // The queue is told the dialog finished only from the review callback, so the next
                // queued dialog waits until that callback runs.
                fragment.inappReviewInteractor.requestReview(fragment.requireActivity()) { fragment.dialogQueue?.onDialogFinished(false) }
            }
        }
    }
}
