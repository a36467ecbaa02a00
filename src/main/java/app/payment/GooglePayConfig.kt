/*
 * Builds the JSON pieces of a Google Pay API request: the base API version, gateway tokenization,
 * the card payment method and the merchant info. Each is a top-level value, built once when this
 * file's class is first loaded. Nothing here joins them into one request. The card method requires
 * a full billing address and takes its auth methods and networks from the two shared lists.
 */
package app.payment

import org.json.JSONArray
import org.json.JSONObject

val baseRequest = JSONObject()
    .put("apiVersion", 2)
    .put("apiVersionMinor", 0)

val tokenizationSpecification = JSONObject()
    .put("type", "PAYMENT_GATEWAY")
    .put(
        "parameters",
        JSONObject(
            mapOf(
                "gateway" to "fenvivia",
                "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
            )
        )
    )

val cardPaymentMethod = JSONObject().apply {
    put("type", "CARD")
    put(
        "parameters", JSONObject().apply {
            put("allowedAuthMethods", JSONArray(allowedAuthMethods))
            put("allowedCardNetworks", JSONArray(allowedCardNetworks))
            put("billingAddressRequired", true)
            put("billingAddressParameters", JSONObject().put("format", "FULL"))
        }
    )
}

val merchantInfo = JSONObject().put("merchantName", "FenviVia")
