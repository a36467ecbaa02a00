package app.session

import android.content.Context
import com.fenvivia.androidapi.models.SdkRequest
import com.fenvivia.androidapi.services.FenviviaServiceCallback
import java.util.Currency

/**
 * The app's one session with the Fenvivia payment SDK: the token it was set up with, the callback
 * told whether the setup worked, and the checkout request the card screen is opened with.
 */
class FenviViaState private constructor() {

    var callback: FenviviaServiceCallback? = null
    var token: String? = null
    var sdkRequest: SdkRequest? = null

    /** The currency of the last setup, or null before the first one. */
    var currency: String? = null
        private set

    /**
     * Sets the session up for [currency]: [callback] hears onSuccess when a token is set and the
     * currency is a known ISO code, onFailure otherwise.
     */
    fun initialize(currency: String, context: Context, callback: FenviviaServiceCallback) {
        this.callback = callback
        val known = runCatching { Currency.getInstance(currency) }.isSuccess
        if (token.isNullOrEmpty() || !known) {
            this.currency = null
            callback.onFailure()
        } else {
            this.currency = currency
            callback.onSuccess()
        }
    }

    companion object {
        @JvmStatic
        val instance = FenviViaState()
    }
}
