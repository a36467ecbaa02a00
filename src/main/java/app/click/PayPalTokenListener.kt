// Stand-in for the Fenvivia payment SDK's PayPal token callback (see paypal.PayPalManager): a new
// token is cached and opens the web checkout; a failure only hides the progress.
package app.click

import android.view.View
import paypal.PayPalManager

class PayPalTokenListener(private val fragment: PayPalFragment) : PayPalManager.TokenCallback {

    override fun onTokenCreated(token: String) {
        PayPalManager.payPalToken = token
        fragment.progressView.visibility = View.GONE
        fragment.startWebViewActivity(token)
    }

    override fun onTokenFailed() {
        fragment.progressView.visibility = View.GONE
    }
}
