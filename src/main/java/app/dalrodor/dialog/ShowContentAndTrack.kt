/*
 * When invoked, it reveals the offer content by showing the overlay and hiding the progress
 * indicator. It then reports the offer's segment, store item id and campaign id to the view
 * model's trackAction, once per call.
 */
package app.dalrodor.dialog

import android.view.View
import databinding.DialogTimeLimitedPersonalOfferBinding
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog

class ShowContentAndTrack(
    private val dialog: TimeLimitedPersonalOfferDialog,
    private val binding: DialogTimeLimitedPersonalOfferBinding,
    private val model: TimeLimitedPersonalOfferModel
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        binding.overlay.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        dialog.viewModel.trackAction(
            model.segment,
            model.storeItemId,
            model.campaignId
        )
    }
}
