package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingViewModel
import io.reactivex.rxjava3.disposables.Disposable

internal class ShippingStateCallback(private val viewModel: ShippingViewModel) : Function1<Disposable?, Unit>
    {
  /**
   * The value is ignored; any emission, null included, shows the loading state.
   */
  override fun invoke(p1: Disposable?) {
    viewModel.showLoading()
  }
}
