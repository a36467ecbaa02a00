/*
 * A coroutine exception handler that prints every exception it receives to standard output and
 * ignores the context; nothing is rethrown or recovered.
 */
package com.synorio.norbevex.saga.machine.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ExceptionLogger(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("got $exception")
    }
}
