/*
 * Extension functions that give Single, Observable and Completable from RxJava 3, and Single and
 * Observable from RxJava 2, the same scheduler pair. A caller chains this one call before
 * subscribing.
 */
package app.rx.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/* The request runs on the IO threads and its result arrives on the main thread. */

fun <T : Any> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Each item is handed to the main looper in the order it was emitted.
 */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * The RxJava 2 overloads use RxJava 2 schedulers, because the two libraries' types can't be mixed.
 */
fun <T : Any> io.reactivex.Single<T>.applySchedulers(): io.reactivex.Single<T> =
    subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

fun <T : Any> io.reactivex.Observable<T>.applySchedulers(): io.reactivex.Observable<T> =
    subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
