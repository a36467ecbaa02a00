package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingNavigation
import com.synorio.norbevex.ui.shipping.ShippingViewModel

class ShippingResetHandler(private val viewModel: ShippingViewModel) : Function1<Int, Unit> {
  override fun invoke(p1: Int) {
    // Both offers are cleared before resetFlow runs, so the reset does not pick up a stale offer.
    viewModel.checkoutController.subscriptionOffer = null
    viewModel.checkoutController.pendingOffer = null
    viewModel.resetFlow()
    // Posted last so the screen resumes from the reset state.
    viewModel.sendEvent(ShippingNavigation.ResumeScreen)
  }
}
