/*
 * Maps a tick count of elapsed seconds to the milliseconds still left, for example tick 2 with
 * endMillis 3500 gives 1500.
 */
package tooltip3

import java.util.concurrent.TimeUnit

class SecondsToRemainingMillis(val endMillis: Long) : Function1<Long, Long> {
    override fun invoke(seconds: Long): Long {
        val toMillis = TimeUnit.SECONDS.toMillis(seconds)
        return endMillis - toMillis
    }
}
