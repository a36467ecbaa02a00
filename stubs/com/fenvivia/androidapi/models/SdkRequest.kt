// Stand-in for the Fenvivia payment SDK's checkout request (com.fenvivia.androidapi.models.SdkRequest),
// which the registry does not serve: the amount and currency of one checkout, checked by verify().
package com.fenvivia.androidapi.models

class SdkRequest(val amount: Double, val currencyNameCode: String) {

    /** Whether the checkout form asks for a billing address. */
    var isBillingRequired: Boolean = true

    /** Fails with IllegalArgumentException when the amount is not positive or the currency is no ISO code. */
    fun verify() {
        require(amount > 0.0) { "Invalid amount: $amount" }
        require(currencyNameCode.length == 3 && currencyNameCode.all { it.isLetter() }) {
            "Invalid currency: $currencyNameCode"
        }
    }
}
