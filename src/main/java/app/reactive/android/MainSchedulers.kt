package app.reactive.android

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler

/** The main (UI) thread's scheduler. */
object MainSchedulers {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
