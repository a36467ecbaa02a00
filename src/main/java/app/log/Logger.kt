package app.log

import android.util.Log

/** The app's log for events that have no better place to go. */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.w(tag, message)
    }
}
