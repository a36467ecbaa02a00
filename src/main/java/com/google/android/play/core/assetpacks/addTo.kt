package com.google.android.play.core.assetpacks

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Keeps the subscription in the bag, which disposes it with its owner. */
fun Disposable.addTo(bag: ms.a_2): Disposable = also { a1_2.addDisposable(it, bag) }

fun Disposable.addTo(bag: CompositeDisposable): Disposable = also { bag.add(it) }
