/*
 * Opens the privacy page in WebViewActivity: it builds the intent from the fragment's context,
 * plays a tap sound, then starts the activity.
 */
package app.login

import com.synorio.norbevex.ui.loginregistration.MainLoginFragment
import com.synorio.norbevex.ui.webview.WebViewActivity

class OpenPrivacyAction(val fragment: MainLoginFragment): Function0<Unit> {
    override fun invoke() {
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // only run while it is attached.
        val intent = WebViewActivity.createIntent(fragment.requireContext(),
            "http://www.toymaker.example/app/privacy", false)
        fragment.soundManager.playTap()
        fragment.startActivity(intent)
    }
}
