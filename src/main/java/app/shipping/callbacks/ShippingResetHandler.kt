package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingAction
import com.synorio.norbevex.ui.shipping.ShippingNavigation
import com.synorio.norbevex.ui.shipping.ShippingViewModel

class ShippingResetHandler(private val viewModel: ShippingViewModel) : Function1<Int, Unit> {
  override fun invoke(p1: Int) {
    // The flow goes back to its default action, so the reset does not pick up a stale one.
    viewModel.shippingAction = ShippingAction.DEFAULT
    // Posted last so the screen resumes from the reset state.
    viewModel.sendEvent(ShippingNavigation.ResumeScreen)
  }
}
