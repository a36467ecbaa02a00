package tooltip3

import androidx.datastore.preferences.protobuf.g_2

import app.util.dateformat.TimeFormatter
import app.store.observers.Function1Consumer
import rs.i_2
import vs.a0_2
import vs.n_2
import vs.y_2

import java.util.concurrent.TimeUnit

/**
 * Tooltip for an XP boost that counts down to availableTill.
 */
data class BoostXpUpdater constructor(
    val stringKey: String,
    val availableTill: Long,
    val multiplier: String,
    val levelReward: Int,
) : g_2() {

    constructor(levelReward: Int, availableTill: Long, multiplier: String) :
        this("xp_boost_tooltip_text", availableTill, multiplier, levelReward)

    override fun g0(f1: TooltipTextSetter): i_2 {
        // Milliseconds left until the boost ends, measured from now.
        val endMillis = availableTill - TimeFormatter.now()
        val seconds = TimeUnit.MILLISECONDS.toSeconds(endMillis)
        val unit = TimeUnit.SECONDS
        val scheduler = ht.a_2.a
        // An already expired boost makes seconds negative and fails here instead of scheduling.
        if (seconds < 0L) {
            throw IllegalArgumentException("count >= 0 required but it was $seconds")
        }
        // Emits one tick per second until the boost runs out.
        val ticks = if (seconds == 0L) {
            n_2.c.f(0L, unit, scheduler)
        } else {
            // With seconds 5 the ticks run 0 through 4, one second apart, starting at once.
            val end = seconds - 1L + 0L
            if (unit == null) {
                throw NullPointerException("unit is null")
            }
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            y_2(end, Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler)
        }
        // Each tick of elapsed seconds becomes remaining milliseconds before formatting.
        return a0_2(ticks.x(scheduler), TaggedMapper(0, SecondsToRemainingMillis(endMillis) as Function1<Any, Any>))
            .q(ls.a_2.a())
            .v(
                Function1Consumer(24, TimerTooltipFormatter(f1, this)),
            )
    }
}
