/*
 * Opens the terms page in WebViewActivity, with the URL and a block-links flag as intent extras,
 * and starts it together with the view model's sound manager.
 */
package com.synorio.norbevex.ui.main

import android.content.Intent
import com.synorio.norbevex.ui.webview.WebViewActivity
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager

class NavigateToTermsAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        val soundManager: SoundManager = receiver
            .viewModel
            .soundManager

        val intent: Intent = Intent(receiver, WebViewActivity::class.java)
            .putExtra("EXTRA_URL", "http://www.cranegame.example/app/terms")
            .putExtra("EXTRA_BLOCK_LINKS", false)

        // The activity, sound manager and intent are passed together to startActivityWithTap
        // rather than to startActivity.
        a1_2.startActivityWithTap(
            receiver,
            soundManager,
            intent,
        )
    }
}
