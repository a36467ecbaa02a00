/*
 * Collects the view model's events inside repeatOnLifecycle at STARTED on the lifecycle from
 * viewLifecycle. Collection restarts each time that lifecycle reaches STARTED, is cancelled when
 * it drops below, and the call suspends until the lifecycle is destroyed. ChooseCountry and
 * AddressFinder navigate by action id, while SavedNavigation sets a true result and then navigates
 * up.
 */
package deliverydetails

import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.debug.fragment.navigateSafely
import app.debug.fragment.findNavControllerSafely
import com.synorio.norbevex.R
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsNavigation
import lifecycleutils.viewLifecycle

internal suspend fun DeliveryDetailsFragment.observeLiveData() = viewLifecycle(this).repeatOnLifecycle(
    state = Lifecycle.State.STARTED
) {
    // Events matching none of the three cases are ignored.
    viewModel.events.collect {
        if (it == DeliveryDetailsNavigation.ChooseCountry) {
            navigateSafely(ActionOnlyNavDirections(R.id.action_deliveryDetailsFragment_to_chooseCountryFragment))
        } else if (it == DeliveryDetailsNavigation.AddressFinder) {
            navigateSafely(ActionOnlyNavDirections(R.id.action_deliveryDetailsFragment_to_brimeTixFragment))
        } else if (it == DeliveryDetailsNavigation.SavedNavigation) {
            setCurrentResult(true, "DELIVERY_DETAILS_RESULT_KEY")
            findNavControllerSafely(false)?.navigateUp()
        }
    }
}
