package androidschedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The Android main thread as an Rx scheduler, for the results shown on screen. */
object MainSchedulers {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
