@file:JvmName("RxExtensions")

package app.rx.util

import java.util.concurrent.TimeUnit

import app.api.ApiError
import app.api.ApiErrorCode

fun js.a_2.subscribeCompletableWithError(
    onSuccess: () -> Unit,
    onError: (ApiError) -> Unit
) : rs.d_2 {
    // Wraps the source with IgnoreErrorListener as a side-effect hook; the error still reaches the
    // subscriber below.
    val source: js.a_2 = ss.k_2(this, ps.a_2.d, IgnoreErrorListener, ps.a_2.c)
    // The observer is returned so the caller can dispose of the subscription.
    return rs.d_2(onSuccess, ErrorMapper(onError)).also { source.a(it) }
}


/**
 * Completion is ignored; only errors reach the caller.
 */
fun js.a_2.subscribeCompletableWithErrorDefault(
    onError: (ApiError) -> Unit
) = subscribeCompletableWithError(UnitAction, onError)

/**
 * Errors are swallowed, so onComplete runs only on success and a failure is silent.
 */
fun js.a_2.subscribeCompletable( onComplete: () -> Unit ) : rs.d_2 =
    rs.d_2( CallbackRunnable( type = 0, onComplete), IgnoreErrorCallback ).also { a(it) }


fun <T> js.n_2<T>.subscribeSingleWithError(
    onSuccess: (T) -> Unit,
    onError: (ApiError) -> Unit
) : ms.b_2 {
    // IgnoreErrorHandler is attached as a side hook; the error still goes on to the subscriber.
    val source: js.n_2<T> = ws.g_2<T>(this, IgnoreErrorHandler)
    // Same mapping as ErrorMapper: an unknown throwable becomes ERROR_UNKNOWN.
    return rs.e_2<T>(onSuccess, { e: Throwable ->
            if (e is ApiError) onError(e)
            else onError(ApiError(ApiErrorCode.ERROR_UNKNOWN))
        }).also { source.a(it) }
}

/**
 * Errors are swallowed; onNext is the only callback that runs.
 */
fun <T> js.n_2<T>.subscribeObservable( onNext: (T) -> Unit ) :
    rs.e_2<T> = rs.e_2<T>(onNext, IgnoreErrorSubscriber).also { a(it) }

fun js.a_2.subscribeCompletableDefault() =
    subscribeCompletable(UnitSupplier)

fun <T> js.n_2<T>.subscribeObservableDefault() =
    subscribeObservable(IgnoreResultFunction)

/**
 * Errors are swallowed and completing with no value does nothing.
 */
fun <T> js.h_2<T>.subscribeMaybe(
    onNext: (T) -> Unit
) : rs.i_2<T> =
    rs.i_2<T>(onNext, IgnoreErrorFunction, { }).also { d(it) }

/**
 * Switches to the scheduler from ls.a_2.a() before running block on each item.
 */
fun <T> vs.q0_2<T>.observeOnIoAndMap(block: (T) -> Unit) =
    q(ls.a_2.a()).v(block)

/**
 * Delays the completable by the given milliseconds on the scheduler from ls.a_2.a().
 */
fun ss.g_2.delayInMillis(delay: Long) =
    ss.c_2(this, delay, TimeUnit.MILLISECONDS, ls.a_2.a())
