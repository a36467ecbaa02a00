package app.calls

import app.address.AddressApi

internal class EntryIdCallAction(private val entryId: String) : CallAction<AddressApi, AddressResolveModel>() {
    /**
     * The first argument is a literal string passed as it stands, not read from any setting.
     */
    override fun apply(source: AddressApi) = source.retrieveAddress("ADDRESS_FINDER_API_KEY", entryId)
}
