package app.dailybonus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.dailybonus.DailyBonusGiftBoxFragment
import com.synorio.norbevex.ui.dailybonus.FreeRoundGiftBoxResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Failure is reported only if rewardReceived is still false when the delay ends.
 */
class TimeoutTimerCoroutine(private val fragment: DailyBonusGiftBoxFragment) {
    // Fails the gift box when no reward has arrived 10 seconds after the view is started.
    suspend fun CoroutineScope.invoke() {
        // The delay restarts each time the view returns to STARTED and is cancelled when it stops.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            delay(10_000)
            if (!fragment.rewardReceived) {
                fragment.setResult(FreeRoundGiftBoxResult.Failure)
            }
        }
    }
}
