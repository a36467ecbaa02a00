package com.synorio.norbevex.model.api.user

/**
 * Data class representing an address model.
 *
 * - [zip]: ZIP code of the address.
 * - [country]: Country of the address.
 * - [countryCode]: Country code of the address.
 * - [region]: Region or state of the address.
 * - [city]: City of the address.
 * - [address1]: First line of the address.
 * - [address2]: Second line of the address.
 * - [email]: Email address associated with the address.
 * - [firstName]: First name of the recipient.
 * - [lastName]: Last name of the recipient.
 * - [phoneNumber]: Phone number associated with the address.
 */
data class AddressModel(
    val zip: String? = "",
    val country: String? = "",
    val countryCode: String? = null,
    val region: String? = "",
    val city: String? = "",
    val address1: String? = "",
    val address2: String? = "",
    val email: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val phoneNumber: String? = "",
) {
    /**
     * Checks if the required address parts are filled in.
     *
     * @return `true` if [zip], [region], [city] and [address1] are all non-empty, `false` otherwise.
     */
    fun isNotEmpty(): Boolean =
        !zip.isNullOrEmpty() && !region.isNullOrEmpty() && !city.isNullOrEmpty() && !address1.isNullOrEmpty()
}
