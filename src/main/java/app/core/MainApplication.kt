package app.core

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Process
import app.AppContext

/** The running application, with the restart that applies settings read only at start. */
object MainApplication {

    @JvmStatic
    fun getInstance(): Instance = Instance(AppContext.get())

    class Instance(base: Context) : ContextWrapper(base) {
        /** Starts the app's launcher activity in a new task and ends this process. */
        fun restart() {
            val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            Process.killProcess(Process.myPid())
        }
    }
}
