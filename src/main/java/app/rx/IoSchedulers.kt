package app.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler for network and disk work. */
object IoSchedulers {
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val ioScheduler: Scheduler = io
}
