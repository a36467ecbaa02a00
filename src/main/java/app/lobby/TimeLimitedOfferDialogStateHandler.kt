/*
 * Acts on a time-limited offer update tag: ShouldUpdate reloads the offers, NoUpdateNeeded
 * finishes the current queued dialog, and Idle does nothing.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedOfferUpdateTag
import com.google.android.play.core.assetpacks.a1_2
import app.rx.util.subscribeObservable

class TimeLimitedOfferDialogStateHandler(private val fragment: LobbyFragment) : (TimeLimitedOfferUpdateTag) -> Unit {

    override fun invoke(updateTag: TimeLimitedOfferUpdateTag) {
        when (updateTag) {
            TimeLimitedOfferUpdateTag.ShouldUpdate -> {
                val viewModel = fragment.viewModel
                // The loaded offers are passed to a TimeLimitedOfferResultHandler built for the
                // same view model, and the subscription is tied to that view model's disposables.
                a1_2.addDisposable(viewModel.timeLimitedOfferRepository.loadTimeLimitedOffers().subscribeObservable(TimeLimitedOfferResultHandler(viewModel)), viewModel.disposables)
            }
            // With no reload needed, the current dialog is reported as finished to the fragment's
            // queue, if the fragment has one.
            TimeLimitedOfferUpdateTag.NoUpdateNeeded -> {
                val dialogQueueManager = fragment.dialogQueue
                if (dialogQueueManager != null) {
                    dialogQueueManager.onDialogFinished(null)
                }
            }
            TimeLimitedOfferUpdateTag.Idle -> {}
        }
    }
}
