/*
 * Both the user and the error are ignored. Any call hides the no-connection state on the shipping
 * view model.
 */
package app.shipping.callbacks

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel

internal class ShippingErrorHandler(private val viewModel: ShippingViewModel) : Function2<UserApiModel?, Throwable?, Unit>
    {
  override fun invoke(p1: UserApiModel?, p2: Throwable?) {
    viewModel.hideNoConnection()
  }
}
