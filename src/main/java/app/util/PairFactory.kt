package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Pairs for the popup queues, and the check that a context can still show a window. */
object PairFactory {

    @JvmStatic
    fun <A, B> create(first: A, second: B): Pair<A, B> = util.PairFactory.create(first, second)

    /** False when the context belongs to an activity that is finishing or destroyed. */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return !current.isFinishing && !current.isDestroyed
            }
            current = current.baseContext
        }
        return current != null
    }
}
