/*
 * Pairs a country code and name with four boolean flags covering address search, payment, PayPal
 * and delivery.
 */
package com.synorio.norbevex.model.api.claim

data class CountryModel(
    val countryCode:           String,
    val countryName:           String,
    val isAddressSearchable:   Boolean,
    val isPaymentAllowed:      Boolean,
    val isPaypalAvailable:     Boolean,
    val isDeliveryAvailable:   Boolean
)
