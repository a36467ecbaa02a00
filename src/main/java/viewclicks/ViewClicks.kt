/*
 * Exposes a view's clicks as RxJava streams of Unit. They are offered as Kotlin functions and, for
 * Java, through the ViewClicks object, whose throttleClicks takes the window that the top-level
 * throttledClicks fixes at THROTTLE_MILLIS.
 */
package viewclicks

import android.view.View
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import rxview.clicks as viewClicks
import rxview.throttleClicks as viewThrottleClicks

/** The time in which only the first of several taps counts. */
private const val THROTTLE_MILLIS = 500L

fun View.clicks(): Observable<Unit> = viewClicks()

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * static clicks(View) signature.
 */
@JvmName("clicksOf")
fun clicks(view: View): Observable<Unit> = view.viewClicks()

fun throttledClicks(view: View): Observable<Unit> = view.viewThrottleClicks(THROTTLE_MILLIS, TimeUnit.MILLISECONDS)

object ViewClicks {

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.viewClicks()

    @JvmStatic
    fun throttleClicks(view: View, window: Long, unit: TimeUnit): Observable<Unit> = view.viewThrottleClicks(window, unit)
}
