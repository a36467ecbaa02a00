/*
 * Adapts an error callback into a coroutine exception handler, registered under the
 * CoroutineExceptionHandler key, so uncaught coroutine exceptions reach that callback.
 */
package app.download

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(private val handler: ErrorCallbackFunction) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
