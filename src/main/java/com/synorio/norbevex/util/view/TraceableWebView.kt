/*
 * Wraps a WebView and a full-screen progress view inflated from a layout into a FrameLayout and
 * exposes them through binding. During construction the required children are looked up, with
 * construction failing if either is missing, and the WebView gets a TraceableWebViewClient built
 * from the binding and this view. blockLinks starts false and onPageLoadingFinishedListener starts
 * as a no-op, so callers replace them after construction.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleUtils
import app.ui.binding2.WebProgressBinding2
import app.view.NoOpStringHandler
import app.view.TraceableWebViewClient
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.FullScreenProgress

class TraceableWebView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    var onPageLoadingFinishedListener: (String) -> Unit
    var binding: WebProgressBinding2? = null
    var blockLinks: Boolean

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_custom_webview, this, false)
        this.addView(root)
        val webView = LifecycleUtils.findChildViewById(R.id.webView, root) as WebView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.webView))
        val progressBar = LifecycleUtils.findChildViewById(R.id.webViewProgress, root) as FullScreenProgress?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.webViewProgress))
        this.binding = WebProgressBinding2(root as FrameLayout, webView, progressBar)
        // Binding is assigned just above, so the non-null assertion cannot fail here.
        webView.webViewClient = TraceableWebViewClient(binding!!, this)

        this.blockLinks = false
        this.onPageLoadingFinishedListener = NoOpStringHandler
    }
}
