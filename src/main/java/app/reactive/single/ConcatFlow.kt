package app.reactive.single

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** Succeeds or fails as the first of the sources to finish does; the others are disposed. */
class ConcatFlow(private val sources: Array<out SingleSource<*>>) : Single<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        Single.ambArray(*(sources as Array<out SingleSource<Any>>)).subscribe(observer)
    }
}
