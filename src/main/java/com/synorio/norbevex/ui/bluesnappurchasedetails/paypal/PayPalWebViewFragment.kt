/*
 * Shows a web view that opens the URL from the navigation arguments, with JavaScript enabled and
 * history, form data and cache cleared first. The view binding exists only between onCreateView
 * and onDestroyView. PayPalWebViewClient receives that binding and this fragment, and sends the
 * outcome back through the previous back-stack entry under REQUEST_KEY_PAYPAL.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails.paypal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import args.PayPalArgs
import app.ui.binding2.WebProgressBinding

class PayPalWebViewFragment : Fragment() {

    private var binding: WebProgressBinding? = null
    private val viewModel: PayPalArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WebProgressBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val url = viewModel.url
            loadingFrame.setProgressShown(true)

            val webViewClient = WebViewClient()

            with(webView) {
                this.webViewClient = webViewClient
                settings.javaScriptEnabled = true

                clearHistory()
                clearFormData()
                clearCache(true)

                // This replaces the plain client set above, so page events go only to this client.
                this.webViewClient = PayPalWebViewClient(this@apply, this@PayPalWebViewFragment)
                loadUrl(url)
            }
        }
    }

    companion object {
        const val REQUEST_KEY_PAYPAL = "PAYPAL_RESULT_KEY"
    }
}
