package deliverydetails

import models.AddressFinderListModel
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import com.synorio.norbevex.ui.deliverydetails.models.AddressApiModel
import base.setLiveDataValue

/**
 * Turns the address API results into finder rows and publishes them on viewModel.addressItems.
 */
class AddressListMapper(val viewModel: DeliveryDetailsViewModel):
    Function1<List<AddressApiModel>?, Unit> {
        override fun invoke(p1: List<AddressApiModel>?) {
            // A null list is ignored, so the previous addresses value stays in place.
            p1?.let { list ->
                list.map {
                    AddressFinderListModel.AddressFinderModel(
                        id = it.id,
                        type = it.type,
                        text = it.text,
                        description = it.description
                    )
                }.toMutableList<AddressFinderListModel>().apply {
                    // The manual-entry row is always last; an empty result still publishes a list
                    // holding only that row.
                    add(AddressFinderListModel.Loading)
                }.let {
                    viewModel.addressItems.setLiveDataValue(it)
                }
            }
        }
    }
