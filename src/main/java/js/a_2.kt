package js

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/** An Rx stream that only ends or fails, as the calls without an answer give it out. */
abstract class a_2 : Completable() {

    /** The subscription made on the scheduler. */
    fun g(scheduler: Scheduler): a_2 = of(subscribeOn(scheduler))

    /** The end delivered on the scheduler. */
    fun e(scheduler: Scheduler): a_2 = of(observeOn(scheduler))

    private class From(private val source: CompletableSource) : a_2() {
        override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)
    }

    companion object {
        @JvmStatic
        fun of(source: CompletableSource): a_2 = source as? a_2 ?: From(source)
    }
}
