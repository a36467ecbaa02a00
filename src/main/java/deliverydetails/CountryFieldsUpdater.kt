package deliverydetails

import android.view.View
import com.synorio.norbevex.general.user.api.model.CountryModel
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import common.util.ConsumableValue
import textutils.EditTextUtils
import app.ui.util.setVisibilityState

/**
 * Resets address fields whenever a new country value arrives, since an address from another
 * country no longer applies.
 */
class CountryFieldsUpdater(
    private val fragment: DeliveryDetailsFragment
) : Function1<ConsumableValue<CountryModel>, Unit> {

    override fun invoke(countryModelValue: ConsumableValue<CountryModel>) {
        fragment.binding?.apply {
            // Passing true to take presumably consumes the value so it is applied once; a missing
            // model becomes an empty name.
            countryModelValue.take(true)?.countryName.orEmpty().let { newCountryName ->

                // if current country is blank
                // Hide these fields
                if (newCountryName.isBlank()) {
                    // A blank country hides both address entry options and skips the field reset,
                    // so existing text stays.
                    setVisibilityState(
                        false,
                        true,
                        deliveryDetailsEnterAddressManually,
                        deliveryDetailsBrimeTixRoot
                    )
                    return@let
                }

                // the address finder is shown only when the view model allows it
                deliveryDetailsBrimeTixRoot.setVisibility(
                    if (fragment.viewModel.showBrimeTix()) View.VISIBLE else View.GONE
                )

                // the manual entry button is shown only while the address input is hidden
                deliveryDetailsEnterAddressManually.setVisibility(
                    if (deliveryDetailsAddressInput.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                )

                // set country to current value and clear all other fields
                deliveryDetailsCountryEditText.setText(newCountryName)

                // Every address field is cleared after the country is set; first name, last name,
                // email and phone are kept.
                EditTextUtils.clear(editText = deliveryDetailsAddressEditText)
                EditTextUtils.clear(editText = deliveryDetailsOptionalEditText)
                EditTextUtils.clear(editText = deliveryDetailsCityEditText)
                EditTextUtils.clear(editText = deliveryDetailsStateEditText)
                EditTextUtils.clear(editText = deliveryDetailsPostalCodeEditText)
            }
        }
    }
}
