package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Passes the saga icon toggle to the developer preferences. */
class DeveloperMenuSyncQ(private val model: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        // Reads the toggle's current value at call time, not when this is built.
        model.devPrefs.showSagaIcon = model.showSagaIcon.get()
    }
}
