package com.google.android.play.core.assetpacks

import io.reactivex.disposables.Disposable

/** Disposes the subscription unless it already ended. */
fun Disposable.disposeSafely() {
    if (!isDisposed) dispose()
}
