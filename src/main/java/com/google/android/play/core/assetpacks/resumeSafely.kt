package com.google.android.play.core.assetpacks

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the coroutine with the value, unless it was already cancelled or resumed. */
fun <T> resumeSafely(value: T, continuation: CancellableContinuation<T>) {
    if (continuation.isActive) continuation.resume(value)
}
