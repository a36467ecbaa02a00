package com.synorio.norbevex.ui.machine

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object DelayedItemMapper : Function1<String, Any> {
    override fun invoke(item: String): Any {
        // Emits the item after a one second timer
        val timer = Observable.timer(1L, TimeUnit.SECONDS)
        // The mapper always yields the given item, so the emitted value ignores what the timer
        // produces.
        val mapper = ConstantStringLambda(item)
        return timer.map { mapper(it) }
    }
}
