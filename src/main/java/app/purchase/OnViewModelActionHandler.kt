package app.purchase

import app.animation.AnimationEvent
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsViewModel

class OnViewModelActionHandler(
    private val viewModel: PurchaseDetailsViewModel,
) : (AnimationEvent?) -> Unit {
    /**
     * The event itself is ignored; any event, even null, notifies the view model.
     */
    override fun invoke(p1: AnimationEvent?) {
        viewModel.onAnimationEvent()
    }
}
