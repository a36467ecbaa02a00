package deliverydetails

import app.brimetix.BrimeTixItem
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import com.synorio.norbevex.ui.deliverydetails.models.AddressApiModel
import base.setLiveDataValue

/**
 * Turns the address API results into finder rows and publishes them on viewModel.addresses.
 */
class AddressListMapper(val viewModel: DeliveryDetailsViewModel):
    Function1<List<AddressApiModel>?, Unit> {
        override fun invoke(p1: List<AddressApiModel>?) {
            // A null list is ignored, so the previous addresses value stays in place.
            p1?.let { list ->
                list.map {
                    BrimeTixItem.BrimeTixModel(
                        addressId = it.id,
                        type = it.type,
                        mainText = it.text,
                        secondText = it.description
                    )
                }.toMutableList().apply {
                    // LoadingItem is always the last row; an empty result still publishes a list
                    // holding only LoadingItem.
                    add(BrimeTixItem.LoadingItem)
                }.let {
                    viewModel.addresses.setLiveDataValue(it)
                }
            }
        }
    }
