package deliverydetails

import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import ms.b_2

/**
 * Shows the no-connection state when subscribed; the disposable itself is unused.
 */
class ViewModelClearHandler(
    private val viewModel: DeliveryDetailsViewModel
) : Function1<b_2, Unit> {

    override fun invoke(
        disposable: b_2,
    ) = viewModel.showNoConnection()
}
