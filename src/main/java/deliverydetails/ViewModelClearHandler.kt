/*
 * Ignores the Disposable it receives and shows the no-connection state, matching the shape of an
 * Rx subscribe callback.
 */
package deliverydetails

import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import io.reactivex.rxjava3.disposables.Disposable

class ViewModelClearHandler(
    private val viewModel: DeliveryDetailsViewModel
) : Function1<Disposable, Unit> {

    override fun invoke(
        disposable: Disposable,
    ) = viewModel.showNoConnection()
}
