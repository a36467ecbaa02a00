/*
 * Calls the fragment's static loading-visibility helper with true on the given binding when the
 * result is true; false makes no call.
 */
package deliverydetails

import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import app.ui.binding2.DeliveryDetailsBinding

class FormEnabledHandler(
    private val fragment: DeliveryDetailsFragment,
    private val binding: DeliveryDetailsBinding
) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        if (result) DeliveryDetailsFragment.setLoadingVisibility(
            binding,
            true
        )
    }
}
