/*
 * Handles pre-rating dialog choices. A rate choice asks the in-app review interactor for a review
 * over the host activity; closing, or any other choice, does nothing.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.PreRatingDialogAction

class PreRatingActionHandler(
    private val receiver: RegularMachineFragment
) : (PreRatingDialogAction) -> Unit {
    override fun invoke(action: PreRatingDialogAction) {
        when (action) {
            PreRatingDialogAction.OnRate -> {
                val inappReviewInteractor = receiver.inappReviewInteractor
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val activity = receiver.requireActivity()
                inappReviewInteractor.requestReview(
                    activity,
                    NoOpCallback
                )
            }

            PreRatingDialogAction.OnClose -> {

            }

            else -> {}
        }
    }
}
