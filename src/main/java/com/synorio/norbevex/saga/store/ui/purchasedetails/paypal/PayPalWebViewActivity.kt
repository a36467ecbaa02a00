/*
 * Shows the web page named by the EXTRA_URL intent extra in a WebView and returns the outcome to
 * the calling activity. onCreate inflates the layout, finds the progress overlay and the web view
 * by id, builds the binding, clears stored web data, installs PageFinishedClient and loads the
 * URL. After each finished page, PageFinishedClient hides the progress overlay and reads the page
 * URL. A success URL that carries a balance finishes with RESULT_OK and EXTRA_BALANCE, a cancel or
 * failed URL finishes with RESULT_CANCELED, and any other URL leaves the page open.
 */
package com.synorio.norbevex.saga.store.ui.purchasedetails.paypal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import bindings.PayPalWebViewBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.FullScreenProgress
import f5.Localizer as ActivityGuard
import androidx.viewbinding.ViewBindings as ViewFinder

internal class PayPalWebViewActivity : AppCompatActivity() {

    lateinit var binding: PayPalWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When ActivityGuard.isLocked() is true, back navigation is triggered, and the view setup
        // below still runs in that case.
        if (ActivityGuard.isLocked()) {
            onBackPressed()
        }

        // The layout is inflated without a parent and is later cast to FrameLayout, so the
        // layout's root must be a FrameLayout.
        val root = layoutInflater.inflate(R.layout.activity_saga_paypal, null, false)
        // Id reported when a required child view is absent from the layout
        var missingId = R.id.paypal_progress
        // Views are looked up in order, and missingId is advanced before each lookup so the
        // exception names the first id that was not found.
        val progress = ViewFinder.findChildViewById(root, R.id.paypal_progress) as FullScreenProgress?
        if (progress != null) {
            missingId = R.id.webView
            val webView = ViewFinder.findChildViewById(root, R.id.webView) as WebView?
            if (webView != null) {
                binding = PayPalWebViewBinding(root as FrameLayout, progress, webView)
                setContentView(binding.root)

                binding.progress.visibility = View.VISIBLE

                binding.webView.webViewClient = WebViewClient()
                binding.webView.settings.javaScriptEnabled = true

                val url: String? = intent.getStringExtra("EXTRA_URL")

                // Clearing history, form data and the cache (true also clears disk files) before
                // the first load keeps earlier web content from being reused.
                binding.webView.clearHistory()
                binding.webView.clearFormData()
                binding.webView.clearCache(true)

                binding.webView.webViewClient = PageFinishedClient(binding, this)

                // Without the extra nothing loads, and the progress overlay stays visible.
                if (url != null) {
                    binding.webView.loadUrl(url)
                }
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Receives page-finish events for the web view and turns result URLs into an activity result
     * plus finish().
     */
    class PageFinishedClient(
        private val binding: PayPalWebViewBinding,
        private val activity: PayPalWebViewActivity
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // This runs for every finished page, including intermediate ones, so the overlay goes
            // away after the first page load.
            binding.progress.visibility = View.GONE
            val uri: Uri = Uri.parse(url)

            val success: Boolean = (uri.lastPathSegment == "success" || uri.getQueryParameter("success") == "true") && uri.host == "www.game-site.example"
            val failed: Boolean = uri.lastPathSegment == "failed"
            val cancel: Boolean = uri.lastPathSegment == "cancel"
            // The balance may arrive under either a lower- or upper-case key
            val balanceKey: String = if (uri.getQueryParameter("balance")?.isNotEmpty() == true) "balance" else "BALANCE"
            // For example, ?BALANCE=50 leaves the lower-case key absent, so the upper-case key is
            // read and the balance is "50".
            val balance: String? = uri.getQueryParameter(balanceKey)

            // A success URL with no balance matches neither branch, so the activity stays open.
            if (success && !cancel && !failed && balance?.isNotEmpty() == true) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_BALANCE", balance))
                activity.finish()
            } else if (cancel || failed) {
                val error: String? = if (uri.lastPathSegment == "error") uri.getQueryParameter("ERROR") else null
                activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("EXTRA_ERROR", error))
                activity.finish()
            }
        }
    }
}
