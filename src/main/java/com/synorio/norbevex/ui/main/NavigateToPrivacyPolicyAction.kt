/*
 * Opens the privacy policy page in WebViewActivity, putting the URL and a block-links flag in the
 * intent extras, and starts it with the view model's sound manager.
 */
package com.synorio.norbevex.ui.main

import android.content.Intent
import com.synorio.norbevex.ui.webview.WebViewActivity
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager

class NavigateToPrivacyPolicyAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        val soundManager: SoundManager = receiver.viewModel.soundManager

        val intent: Intent = Intent(receiver, WebViewActivity::class.java)
            .putExtra(
                "EXTRA_URL",
                "http://www.cranegame.example/app/privacy",
            )
            .putExtra(
                "EXTRA_BLOCK_LINKS",
                false,
            )
        // The activity, the sound manager and the intent go to startActivityWithTap together,
        // instead of a direct startActivity call.
        a1_2.startActivityWithTap(
            receiver,
            soundManager,
            intent,
        )
    }
}
