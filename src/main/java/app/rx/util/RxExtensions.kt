@file:JvmName("RxExtensions")

package app.rx.util

import io.reactivex.Single
import java.util.concurrent.TimeUnit

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import app.api.ApiError
import app.api.ApiErrorCode

fun Completable.subscribeCompletableWithError(
    onSuccess: () -> Unit,
    onError: (ApiError) -> Unit
) : Disposable {
    // IgnoreErrorListener is a side-effect hook; the error still reaches the subscriber below.
    // The subscription is returned so the caller can dispose of it.
    return doOnError { IgnoreErrorListener(it) }.subscribe({ onSuccess() }, { ErrorMapper(onError)(it) })
}


/**
 * Completion is ignored; only errors reach the caller.
 */
fun Completable.subscribeCompletableWithErrorDefault(
    onError: (ApiError) -> Unit
) = subscribeCompletableWithError(UnitAction, onError)

/**
 * Errors are swallowed, so onComplete runs only on success and a failure is silent.
 */
fun Completable.subscribeCompletable( onComplete: () -> Unit ) : Disposable =
    subscribe({ CallbackRunnable(type = 0, onComplete).run() }, { IgnoreErrorCallback(it) })


/**
 * Errors are swallowed; only a success reaches onSuccess.
 */
fun <T> io.reactivex.Single<T>.subscribeSingle(onSuccess: (T) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { IgnoreErrorHandler(it) })

fun <T> io.reactivex.Single<T>.subscribeSingleWithError(
    onSuccess: (T) -> Unit,
    onError: (ApiError) -> Unit
) : Disposable {
    // IgnoreErrorHandler is attached as a side hook; the error still goes on to the subscriber.
    // Same mapping as ErrorMapper: an unknown throwable becomes ERROR_UNKNOWN.
    return doOnError { IgnoreErrorHandler(it) }.subscribe({ onSuccess(it) }, { e: Throwable ->
            if (e is ApiError) onError(e)
            else onError(ApiError(ApiErrorCode.ERROR_UNKNOWN))
        })
}

/**
 * Errors are swallowed; onNext is the only callback that runs.
 */
fun <T> Single<T>.subscribeObservable( onNext: (T) -> Unit ) : Disposable =
    subscribe({ onNext(it) }, { IgnoreErrorSubscriber(it) })

fun Completable.subscribeCompletableDefault() =
    subscribeCompletable(UnitSupplier)

fun <T> Single<T>.subscribeObservableDefault() =
    subscribeObservable(IgnoreResultFunction)

/**
 * Errors are swallowed and completing with no value does nothing.
 */
fun <T : Any> Observable<T>.subscribeMaybe(
    onNext: (T) -> Unit
) : Disposable =
    subscribe({ onNext(it) }, { IgnoreErrorFunction(it) }, { })

/**
 * Switches to the main thread's scheduler before running block on each item.
 */
fun <T> Observable<T>.observeOnIoAndMap(block: (T) -> Unit): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe { block(it) }

/**
 * Delays the completable by the given milliseconds on the main thread's scheduler.
 */
fun Completable.delayInMillis(delay: Long): Completable =
    delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
