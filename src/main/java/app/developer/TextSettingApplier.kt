package app.developer

import app.norbevex.StringResources
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Applies text field setting. */
class TextSettingApplier(private val model: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        // A null session id is replaced with the default text.
        model.userStore.setSessionId(model.sessionId.get() ?: StringResources.defaultText())
    }
}
