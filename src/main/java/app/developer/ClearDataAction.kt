package app.developer

import application.AppContext

/**
 * Clears app data through the shared AppContext instance when invoked.
 */
object ClearDataAction: () -> Unit {
    override fun invoke() {
        AppContext.getInstance().clearData()
    }
}
