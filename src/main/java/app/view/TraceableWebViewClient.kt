/*
 * Web client that lets the view's blockLinks flag decide link handling. When a page finishes, it
 * hides the progress bar and reports the URL.
 */
package app.view

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.synorio.norbevex.util.view.TraceableWebView
import app.ui.binding2.WebProgressBinding2

class TraceableWebViewClient(
    private val layout: WebProgressBinding2,
    private val view: TraceableWebView,
) : WebViewClient() {

    /**
     * Returning true stops the WebView from loading the URL itself, so links go nowhere while
     * blockLinks is set.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        return view.blockLinks
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        layout.progress.visibility = View.GONE
        // A null URL is reported as an empty string.
        view.onPageLoadingFinishedListener.invoke(url.orEmpty())
    }
}
