package app.purchase

import events.AnimationEvent
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsViewModel

class OnViewModelActionHandler(
    private val viewModel: PurchaseDetailsViewModel,
) : (AnimationEvent?) -> Unit {
    /**
     * The event itself is ignored; any event, even null, ends the view model's processing.
     */
    override fun invoke(p1: AnimationEvent?) {
        viewModel.stopProcessing()
    }
}
