package com.synorio.norbevex.ui.machine

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Shows the loading texts one after another: the first at once, each later one after the
 * previous has been on screen for TEXT_DURATION_MS.
 */
object LoadingTextDelayMapper : Function<String, ObservableSource<String>> {

    private const val TEXT_DURATION_MS = 1500L

    override fun apply(text: String): ObservableSource<String> =
        Observable.just(text).concatWith(Observable.timer(TEXT_DURATION_MS, TimeUnit.MILLISECONDS).ignoreElements().toObservable())
}
