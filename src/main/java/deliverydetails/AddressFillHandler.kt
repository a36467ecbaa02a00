/*
 * Copies a non-empty AddressModel into the delivery form's text fields after calling the
 * fragment's loading-visibility helper with true; address2 goes to the optional field and region
 * to the state field.
 */
package deliverydetails

import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment

class AddressFillHandler(
    private val fragment: DeliveryDetailsFragment
) : Function1<AddressModel, Unit> {

    override fun invoke(newAddress: AddressModel) {
        // When binding is null nothing happens, and an address for which isNotEmpty is false
        // leaves the form as it is.
        fragment.binding?.apply {
            if (newAddress.isNotEmpty()) {
                DeliveryDetailsFragment.setLoadingVisibility(this, true)
                deliveryDetailsAddressEditText.setText(newAddress.address1)
                deliveryDetailsOptionalEditText.setText(newAddress.address2)
                deliveryDetailsStateEditText.setText(newAddress.region)
                deliveryDetailsCityEditText.setText(newAddress.city)
                deliveryDetailsPostalCodeEditText.setText(newAddress.zip)
            }
        }
    }
}
