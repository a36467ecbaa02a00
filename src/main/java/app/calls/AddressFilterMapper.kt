/*
 * Keeps only the entries of an address list response whose isAddress() is true, copying them into
 * a new ArrayList; a response with null items yields null.
 */
package app.calls

import com.synorio.norbevex.ui.deliverydetails.models.AddressApiModel
import com.synorio.norbevex.ui.deliverydetails.models.AddressApiModelListResponse

object AddressFilterMapper : (AddressApiModelListResponse) -> List<AddressApiModel>? {
    override fun invoke(response: AddressApiModelListResponse): List<AddressApiModel>? {
        val items = response.items
        return items?.filterNotTo(ArrayList()) { !it.isAddress() }
    }
}
