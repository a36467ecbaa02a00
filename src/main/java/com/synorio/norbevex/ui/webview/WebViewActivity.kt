/*
 * Shows a web page in a WebView and closes itself when a broadcast arrives. createIntent packs the
 * URL and a link-blocking flag as extras, and onCreate reads them back under the same key strings.
 * It clears the WebView's history, form data and cache, enables JavaScript and loads the URL. It
 * then registers closeReceiver for the close action, which finishes with RESULT_OK, and onDestroy
 * unregisters it.
 */
package com.synorio.norbevex.ui.webview

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.dialog.BaseActivity
import databinding.ActivityWebViewBinding
import app.machine.state.MachineState

/**
 * Activity to display web content
 *
 */
class WebViewActivity : BaseActivity() {


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = ActivityWebViewBinding.inflate(layoutInflater)
    setContentView(binding.root)

    with(binding) {
      toolbarView.setBackPressedClickListener { onBackPressed() }

      toolbarView.toolbarType = MachineState.Hidden

      // A missing extra leaves blockLinks false.
      traceableWebView.blockLinks = intent.getBooleanExtra("EXTRA_BLOCK_LINKS", false)
      // Every call is null-safe, so with no inner WebView nothing is configured or loaded, and
      // with no URL extra the view stays empty after clearing.
      traceableWebView.binding?.webView.run {
        this?.settings?.javaScriptEnabled = true
        this?.clearHistory()
        this?.clearFormData()
        this?.clearCache(true)
        intent.getStringExtra("EXTRA_URL")?.let { this?.loadUrl(it) }
      }
    }

    val filter = IntentFilter("INTENT_ACTION_CLOSE_WEBVIEW")
    registerReceiver(closeReceiver, filter)
  }

  /**
   * Initialized with the instance, before onCreate runs, so it already exists when onCreate
   * registers it.
   */
  private val closeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterReceiver(closeReceiver)
  }

  /**
   * Intent builder singleton
   *
   */
  companion object IntentBuilder {
    private const val EXTRA_URL = "EXTRA_URL"
    private const val EXTRA_BLOCK_LINKS = "EXTRA_BLOCK_LINKS"

    /**
     * @param context Context required to launch activity.
     * @param url URL to open in WebView.
     *
     */
    fun createIntent(
      context: Context?,
      url: String,
      blockLinks: Boolean
    ): Intent =
      Intent(context, WebViewActivity::class.java)
        .putExtra(EXTRA_URL, url)
        .putExtra(EXTRA_BLOCK_LINKS, blockLinks)
  }

}
