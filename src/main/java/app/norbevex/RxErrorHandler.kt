/*
 * Sorts Rx errors: I/O and interrupt errors are dropped, NullPointer, IllegalArgument and
 * IllegalState errors go to the current thread's uncaught exception handler, and everything else
 * is logged.
 */
package app.norbevex

import app.log.Logger
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException

object RxErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Wrapper exceptions are judged by their cause; a null cause matches no branch and is
        // logged as null.
        val err = if (e is UndeliverableException || e is OnErrorNotImplementedException) e.cause else e
        when {
            err is IOException || err is SocketException || err is InterruptedException -> {
            }
            err is NullPointerException || err is IllegalArgumentException -> {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            }
            err is IllegalStateException -> {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            }
            else -> {
                Logger.log("RX_JAVA_ERROR_HANDLER", "Undeliverable exception received, not sure what to do: $err")
            }
        }
    }
}
