/*
 * Intercepts back presses, enabled from construction, by comparing the address stored in
 * userModelPrefs with one built from the form.
 */
package deliverydetails

import androidx.activity.OnBackPressedCallback
import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import popups.PopupProvider

class BackPressHandler(
    private val fragment: DeliveryDetailsFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.run {
            val viewModelAddress = viewModel.userModelPrefs.address
            // With no binding the form counts as a default AddressModel, so a stored address that
            // differs from the default still raises the popup.
            val formAddress = binding?.let { fragment.buildAddressModel(it) } ?: AddressModel()

            // Unsaved differences show the exit popup, and resetChanges runs only from its
            // callback; identical addresses reset at once.
            if (viewModelAddress != formAddress) {
                viewModel.showPopup(
                    popupValueFromKey = PopupProvider.getPopup("shipping_validation_exit"),
                    onClick = {
                        // dialog result 3 leaves the screen
                        if (it == 3) resetChanges()
                    }
                )
            } else resetChanges()
        }
    }
}
