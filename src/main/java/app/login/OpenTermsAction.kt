/*
 * Opens the terms page in WebViewActivity, playing the tap sound after the intent is built and
 * before the activity starts.
 */
package app.login

import com.synorio.norbevex.ui.loginregistration.MainLoginFragment
import com.synorio.norbevex.ui.webview.WebViewActivity

class OpenTermsAction(val fragment: MainLoginFragment): Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is detached, so invoke this only while the
        // fragment is attached.
        val intent = WebViewActivity.createIntent(fragment.requireContext(),
            "http://www.toymaker.example/app/terms", false)
        fragment.soundManager.playTap()
        fragment.startActivity(intent)
    }
}
