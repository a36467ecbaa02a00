package app.developer

import android.app.ActivityManager
import android.content.Context
import application.AppContext

/**
 * Clears the app's data through the system, with the shared AppContext's context, when invoked.
 */
object ClearDataAction: () -> Unit {
    override fun invoke() {
        (AppContext.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }
}
