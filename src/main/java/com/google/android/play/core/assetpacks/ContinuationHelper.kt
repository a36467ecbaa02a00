/*
 * Callback-based code uses these helpers to finish a suspended coroutine. Each helper resumes only
 * while the continuation is active, so answers that arrive late, or after the wait was cancelled,
 * are dropped.
 */
package com.google.android.play.core.assetpacks

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes a waiting coroutine once, whichever callback answers first. */
object ContinuationHelper {
    @JvmStatic
    fun <T> resumeWithValue(value: T, continuation: CancellableContinuation<T>) {
        if (continuation.isActive) continuation.resume(value)
    }

    @JvmStatic
    fun <T> resumeWithError(continuation: CancellableContinuation<T>, error: Throwable) {
        if (continuation.isActive) continuation.resumeWithException(error)
    }
}
