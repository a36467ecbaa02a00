/*
 * On every finished page load in the PayPal web view, hides the progress indicator and parses the
 * URL into a model. A success that has a non-empty balance, or any cancel or failure, is stored as
 * a PaypalResult in the previous back-stack entry's saved state under the fragment's request key,
 * and then the screen navigates up. Any other URL leaves the page open.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails.paypal

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.synorio.norbevex.model.firebase.store.PaypalParsedModel
import app.ui.binding2.WebProgressBinding
import app.navigation.findNavControllerSafely

class PayPalWebViewClient(
    private val binding: WebProgressBinding,
    private val fragment: PayPalWebViewFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.loadingFrame.setProgressShown(false)

        val paypalModel = PaypalParsedModel(Uri.parse(url))

        // Success counts only if neither the cancel flag nor the failure flag is also set.
        if (paypalModel.isSuccess && !paypalModel.isCancel && !paypalModel.isFailed && !paypalModel.balance.isNullOrEmpty()) {
            val successful = PaypalResult.Successful(paypalModel.balance.orEmpty())

            // The result is stored before navigateUp, so the previous entry can find it when it
            // resumes.
            fragment.findNavControllerSafely(false)?.previousBackStackEntry?.savedStateHandle?.set(
                PayPalWebViewFragment.REQUEST_KEY_PAYPAL,
                successful
            )

            fragment.findNavControllerSafely(false)?.navigateUp()
        } else if (paypalModel.isCancel || paypalModel.isFailed) {
            val error = PaypalResult.Error(paypalModel.paypalError)

            fragment.findNavControllerSafely(false)?.previousBackStackEntry?.savedStateHandle?.set(
                PayPalWebViewFragment.REQUEST_KEY_PAYPAL,
                error
            )

            fragment.findNavControllerSafely(false)?.navigateUp()
        }
    }
}
