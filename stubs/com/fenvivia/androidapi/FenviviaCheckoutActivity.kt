// Stand-in for the Fenvivia payment SDK's checkout screen (com.fenvivia.androidapi.FenviviaCheckoutActivity),
// which the registry does not serve. No card can be entered here, so a checkout never completes: the
// screen closes at once with RESULT_CANCELED and no payment result.
package com.fenvivia.androidapi

import android.app.Activity
import android.os.Bundle

class FenviviaCheckoutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
