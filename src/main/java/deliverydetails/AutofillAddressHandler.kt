/*
 * Takes the first address of a lookup response and merges it into the view model's current user
 * model through setLiveDataValue, replacing only zip, region, city and address1.
 */
package deliverydetails

import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import com.synorio.norbevex.ui.deliverydetails.models.DetailedApiModelListResponse
import viewmodel.setLiveDataValue

class AutofillAddressHandler(
    private val viewModel: DeliveryDetailsViewModel
) : Function1<DetailedApiModelListResponse, Unit> {

    override fun invoke(response: DetailedApiModelListResponse) {
        // A null or empty items list, or a null current user model, makes the call a no-op.
        response.items?.firstOrNull()?.let { address ->
            viewModel.userModel.apply {
                // address1 joins building number and street with one space, so 12 and Main St give
                // "12 Main St".
                value?.let { current ->
                    setLiveDataValue(
                        liveData = this,
                        value = current.copy(
                            zip = address.postalCode,
                            region = address.province,
                            city = address.city,
                            address1 = "${address.buildingNumber} ${address.street}"
                        )
                    )
                }
            }
        }
    }
}
