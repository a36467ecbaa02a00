/*
 * Drives a per-second countdown for an XP boost tooltip. startUpdates takes the time left until
 * availableTill and emits one tick per whole remaining second on the computation scheduler.
 * SecondsToRemainingMillis turns each tick into milliseconds left, and TimerTooltipFormatter
 * renders that on the main thread through the given TooltipTextSetter. Disposing the returned
 * Disposable stops further ticks.
 */
package tooltip3

import androidx.datastore.preferences.protobuf.TooltipTextUpdater

import app.util.dateformat.TimeFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

data class BoostXpUpdater constructor(
    val stringKey: String,
    val availableTill: Long,
    val multiplier: String,
    val levelReward: Int,
) : TooltipTextUpdater() {

    /**
     * Uses the fixed string key for the boost tooltip text.
     */
    constructor(levelReward: Int, availableTill: Long, multiplier: String) :
        this("xp_boost_tooltip_text", availableTill, multiplier, levelReward)

    override fun startUpdates(setter: TooltipTextSetter): Disposable {
        val endMillis = availableTill - TimeFormatter.now()
        val seconds = TimeUnit.MILLISECONDS.toSeconds(endMillis)
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        // toSeconds truncates toward zero, so -500 ms gives 0 and passes; anything a full second
        // or more past availableTill throws.
        if (seconds < 0L) {
            throw IllegalArgumentException("count >= 0 required but it was $seconds")
        }
        // Emits one tick per second until the boost runs out.
        val ticks = if (seconds == 0L) {
            // With under a second left, nothing is emitted, so the tooltip text is never set.
            Observable.empty<Long>().delay(0L, unit, scheduler)
        } else {
            val end = seconds - 1L + 0L
            if (unit == null) {
                throw NullPointerException("unit is null")
            }
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            // Example: 3500 ms left gives seconds = 3, so ticks 0, 1, 2 fire at 0 s, 1 s and 2 s.
            // They map to 3500, 2500 and 1500 ms remaining.
            Observable.intervalRange(0L, end + 1L, Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler)
        }
        return ticks.subscribeOn(scheduler).map { SecondsToRemainingMillis(endMillis)(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { TimerTooltipFormatter(setter, this)(it) }
    }
}
