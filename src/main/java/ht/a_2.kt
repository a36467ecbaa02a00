package ht

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The schedulers of the Rx streams. */
object a_2 {
    /** For computation: timers, delays, animations. */
    @JvmField
    val a: Scheduler = Schedulers.computation()

    /** For blocking work: network and disk. */
    @JvmField
    val b: Scheduler = Schedulers.io()

    /** A new thread for each task. */
    @JvmField
    val c: Scheduler = Schedulers.newThread()

    /** One shared thread, so the work given to it runs in order. */
    @JvmField
    val d: Scheduler = Schedulers.single()
}
