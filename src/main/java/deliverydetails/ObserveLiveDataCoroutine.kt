package deliverydetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsNavigation
import lifecycleutils.viewLifecycle

/**
 * Collection runs only while the view lifecycle is at least STARTED and restarts on each return to
 * it, so navigation is never handled off screen.
 */
suspend fun DeliveryDetailsFragment.observeLiveData() = viewLifecycle(this).repeatOnLifecycle(
    state = Lifecycle.State.STARTED
) {
    viewModel.navigation.collect {
        if (it == DeliveryDetailsNavigation.SavedNavigation) {
            // The result is sent before navigating back so the caller receives it under this
            // request key.
            sendResult(
                result = true,
                requestKey = "DELIVERY_DETAILS_RESULT_KEY"
            )
            navigateBack()
        }
    }
}
