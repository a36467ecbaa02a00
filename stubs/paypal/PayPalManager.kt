// Stand-in for the Fenvivia payment SDK's PayPal token holder, which the registry does not serve. The
// SDK's token service is not there, so a token request always fails and no PayPal checkout starts
// (as the checkout stand-in, FenviviaCheckoutActivity, never completes a payment).
package paypal

object PayPalManager {

    /** The PayPal token fetched for the current checkout; empty while none has been fetched. */
    @JvmField
    var payPalToken: String = ""

    @JvmField
    val api: TokenApi = TokenApi()

    class TokenApi {
        /** Asks for a PayPal token for the amount; the stand-in has no service, so it fails at once. */
        fun createPayPalToken(amount: Double, currencyNameCode: String, listener: TokenCallback) {
            listener.onTokenFailed()
        }
    }

    interface TokenCallback {
        fun onTokenCreated(token: String)
        fun onTokenFailed()
    }
}
