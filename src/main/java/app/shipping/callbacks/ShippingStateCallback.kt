package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingViewModel
import ms.b_2

internal class ShippingStateCallback(private val viewModel: ShippingViewModel) : Function1<b_2?, Unit>
    {
  /**
   * The value is ignored; any emission, null included, shows the loading state.
   */
  override fun invoke(p1: b_2?) {
    viewModel.showLoading()
  }
}
