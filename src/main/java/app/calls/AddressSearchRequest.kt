package app.calls

import app.address.AddressApi
import common.util.SystemInfo

/** Searches the address finder for the typed text within the given countries, in the device's language. */
class AddressSearchRequest(private val text: String, private val countries: String) : (AddressApi) -> Any? {
    override fun invoke(api: AddressApi): Any? =
        api.searchAddresses("ADDRESS_FINDER_API_KEY", text, countries, SystemInfo.getLanguageCode())
}
