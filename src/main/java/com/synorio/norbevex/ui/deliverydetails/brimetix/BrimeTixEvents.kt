/*
 * Clicks from the address list: one picked address, or a request to enter it manually.
 */
package com.synorio.norbevex.ui.deliverydetails.brimetix

import models.AddressFinderListModel.AddressFinderModel

sealed class BrimeTixEvents {
    data class AddressPicked(val item: AddressFinderModel) : BrimeTixEvents()
    object EnterManually : BrimeTixEvents()
}
