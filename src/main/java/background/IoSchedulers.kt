package background

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The background schedulers of the Rx streams. */
object IoSchedulers {
    /** For blocking work: network and disk. */
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val IO: Scheduler = io

    @JvmField
    val ioScheduler: Scheduler = io

    /** For computation: timers, delays, animations. */
    @JvmField
    val computation: Scheduler = Schedulers.computation()

    @JvmField
    val timer: Scheduler = computation
}
