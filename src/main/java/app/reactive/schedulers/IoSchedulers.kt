package app.reactive.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The background schedulers: io for network and disk, computation and timer for CPU work and delays. */
object IoSchedulers {
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val computation: Scheduler = Schedulers.computation()

    @JvmField
    val timer: Scheduler = Schedulers.computation()
}
