package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The schedulers the app's streams run on, under the several names the code uses: network and
 * disk work on the IO pool, results and UI events on the main thread.
 */
object AppSchedulers {

    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val IO: Scheduler = io

    @JvmField
    val networkScheduler: Scheduler = io

    @JvmField
    val background: Scheduler = Schedulers.computation()

    val eventScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    @JvmStatic
    fun io(): Scheduler = io

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun main(): Scheduler = mainThread()

    @JvmStatic
    fun scheduler(): Scheduler = mainThread()

    @JvmStatic
    fun get(): Scheduler = mainThread()

    @JvmStatic
    fun defaultScheduler(): Scheduler = mainThread()
}
