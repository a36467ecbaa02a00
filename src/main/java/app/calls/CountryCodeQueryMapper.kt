/*
 * Builds an address-search call from a fixed key string, the token and query given at
 * construction, and the device's default country code in lowercase.
 */
package app.calls

import app.address.AddressApi
import java.util.Locale

class CountryCodeQueryMapper(
    private val firstToken: String,
    private val searchQuery: String
) : (AddressApi) -> Any {
    override fun invoke(api: AddressApi): Any {
        return api.searchAddresses(
            "YOUR_ADDRESS_API_KEY",
            firstToken,
            searchQuery,
            Locale.getDefault().country.lowercase(Locale.ROOT)
        )
    }
}
