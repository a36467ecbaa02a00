package app.crash

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Shields the app from a helper that failed once: after handleThrowable the object counts as
 * crashing, and its callers skip it (returning their fallback) for the rest of the process.
 */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isObjectCrashing(obj: Any): Boolean = synchronized(crashing) { obj in crashing }

    @JvmStatic
    fun handleThrowable(obj: Any, throwable: Throwable) {
        synchronized(crashing) { crashing.add(obj) }
        Log.e("CrashGuard", "Disabled after a failure: $obj", throwable)
    }
}
