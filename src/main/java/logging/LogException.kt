package logging

import android.util.Log

private const val TAG = "Norbevex"

/** Writes a caught error, with its stack, to the log; the caller goes on. */
fun logException(error: Throwable) {
    Log.e(TAG, error.message ?: error.javaClass.name, error)
}
