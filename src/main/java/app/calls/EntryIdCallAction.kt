/*
 * Call action that asks the address api to retrieve the address details for the given entry id.
 */
package app.calls

import app.address.AddressApi
import com.synorio.norbevex.ui.deliverydetails.models.DetailedApiModelListResponse

internal class EntryIdCallAction(private val entryId: String) : CallAction<AddressApi, DetailedApiModelListResponse>() {
    override fun apply(source: AddressApi) = source.retrieveAddress("ADDRESS_FINDER_API_KEY", entryId)
}
