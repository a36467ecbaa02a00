package app.rx.schedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler

/** The scheduler of the main (UI) thread. */
object UiSchedulers {
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
