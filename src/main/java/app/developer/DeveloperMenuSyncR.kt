package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Passes the syncR toggle to the developer preferences. */
class DeveloperMenuSyncR(private val model: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        // Reads the current switch value and stores it as a developer option.
        model.devPrefs.isDebugPayment = model.musicEnabled.get()
    }
}
