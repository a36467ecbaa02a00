package app.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler for network and disk work. */
object IoSchedulers {
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val ioScheduler: Scheduler = io
}
