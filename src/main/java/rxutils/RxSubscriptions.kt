/*
 * Turns RxJava subscriptions into named helpers for both library versions: subscribeResult
 * forwards both callbacks, the success-only and next-only variants route through it with the
 * shared no-op ignoreError, and the Completable and Maybe variants pass empty lambdas to subscribe
 * directly. The silent and safe names all end at subscribeIgnoringResult. withDelay postpones the
 * subscription itself, not each emission.
 */
package rxutils

import java.util.concurrent.TimeUnit
import io.reactivex.Completable as Completable2
import io.reactivex.Maybe as Maybe2
import io.reactivex.Observable as Observable2
import io.reactivex.Single as Single2
import io.reactivex.disposables.Disposable as Disposable2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

// Subscriptions whose errors go to the given handler or, where there is none, are dropped, so a
// failed request never crashes the app for want of an error handler. Each is given for the
// RxJava 2 and the RxJava 3 types, which the code uses side by side.

private val ignoreError: (Throwable) -> Unit = {}

/**
 * Because an error consumer is always passed, errors reach onError instead of the global RxJava
 * error handler; the caller keeps the returned Disposable and disposes it to stop further
 * callbacks.
 */
fun <T : Any> Single2<T>.subscribeResult(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable2 =
    subscribe({ onSuccess(it) }, { onError(it) })

fun <T : Any> Single<T>.subscribeResult(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })

fun <T : Any> Observable2<T>.subscribeResult(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable2 =
    subscribe({ onNext(it) }, { onError(it) })

fun <T : Any> Observable<T>.subscribeResult(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onNext(it) }, { onError(it) })

/**
 * A failed Single calls nothing here, so a caller that waits on onSuccess to clear a loading state
 * keeps waiting.
 */
fun <T : Any> Single2<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Disposable2 = subscribeResult(onSuccess, ignoreError)

fun <T : Any> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Disposable = subscribeResult(onSuccess, ignoreError)

/**
 * Same behaviour as subscribeOnSuccess under another name.
 */
fun <T : Any> Single2<T>.subscribeSuccess(onSuccess: (T) -> Unit): Disposable2 = subscribeResult(onSuccess, ignoreError)

fun <T : Any> Single<T>.subscribeSuccess(onSuccess: (T) -> Unit): Disposable = subscribeResult(onSuccess, ignoreError)

/**
 * Each item reaches onNext; an error or completion ends the stream with no signal to the caller.
 */
fun <T : Any> Observable2<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable2 = subscribeResult(onNext, ignoreError)

fun <T : Any> Observable<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable = subscribeResult(onNext, ignoreError)

fun <T : Any> Observable2<T>.subscribeNext(onNext: (T) -> Unit): Disposable2 = subscribeResult(onNext, ignoreError)

fun <T : Any> Observable<T>.subscribeNext(onNext: (T) -> Unit): Disposable = subscribeResult(onNext, ignoreError)

/**
 * Runs the source only for its side effects; both the value and any error are discarded.
 */
fun <T : Any> Single2<T>.subscribeIgnoringResult(): Disposable2 = subscribeResult({}, ignoreError)

fun <T : Any> Single<T>.subscribeIgnoringResult(): Disposable = subscribeResult({}, ignoreError)

fun <T : Any> Observable2<T>.subscribeIgnoringResult(): Disposable2 = subscribeResult({}, ignoreError)

fun <T : Any> Observable<T>.subscribeIgnoringResult(): Disposable = subscribeResult({}, ignoreError)

/**
 * For Maybe, an empty completion also goes unnoticed, since only the success and error lambdas are
 * given.
 */
fun Completable2.subscribeIgnoringResult(): Disposable2 = subscribe({}, { })

fun Completable.subscribeIgnoringResult(): Disposable = subscribe({}, { })

fun <T : Any> Maybe2<T>.subscribeIgnoringResult(): Disposable2 = subscribe({}, { })

fun <T : Any> Maybe<T>.subscribeIgnoringResult(): Disposable = subscribe({}, { })

/**
 * subscribeSilently, like subscribeSafely below, is another name for subscribeIgnoringResult.
 */
fun <T : Any> Single2<T>.subscribeSilently(): Disposable2 = subscribeIgnoringResult()

fun <T : Any> Single<T>.subscribeSilently(): Disposable = subscribeIgnoringResult()

fun Completable2.subscribeSilently(): Disposable2 = subscribeIgnoringResult()

fun Completable.subscribeSilently(): Disposable = subscribeIgnoringResult()

fun <T : Any> Single2<T>.subscribeSafely(): Disposable2 = subscribeIgnoringResult()

fun <T : Any> Single<T>.subscribeSafely(): Disposable = subscribeIgnoringResult()

fun Completable2.subscribeSafely(): Disposable2 = subscribeIgnoringResult()

fun Completable.subscribeSafely(): Disposable = subscribeIgnoringResult()

/** The same source, started the given milliseconds later. */
fun <T : Any> Single2<T>.withDelay(millis: Long): Single2<T> = delaySubscription(millis, TimeUnit.MILLISECONDS)

/**
 * delaySubscription waits before subscribing upstream, so the work itself starts later:
 * withDelay(500) starts the request 500 ms after subscribe, with the wait timed on the computation
 * scheduler.
 */
fun <T : Any> Single<T>.withDelay(millis: Long): Single<T> = delaySubscription(millis, TimeUnit.MILLISECONDS)

fun Completable2.withDelay(millis: Long): Completable2 = delaySubscription(millis, TimeUnit.MILLISECONDS)

fun Completable.withDelay(millis: Long): Completable = delaySubscription(millis, TimeUnit.MILLISECONDS)
