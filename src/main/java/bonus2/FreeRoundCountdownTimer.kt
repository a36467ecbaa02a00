/*
 * Counts down every free round's remaining time on each timer tick, writing updated copies back
 * into the view model's freeRoundItems and rebuilding items after the loop. With Long.MAX_VALUE as
 * the total duration, the timer keeps ticking until it is cancelled, so onFinish has nothing to
 * do.
 */
package bonus2

import android.os.CountDownTimer
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import java.util.concurrent.TimeUnit

class FreeRoundCountdownTimer(private val viewModel: BonusFragmentViewModel, interval: Long) :
    CountDownTimer(Long.MAX_VALUE, interval) {
    override fun onTick(millisUntilFinished: Long) {
        val model : BonusFragmentViewModel = this.viewModel
        val size : Int  = model.freeRoundItems.size
        val count : Long = size.toLong()
        // Each tick takes one second off every free round's remaining time
        for (i in 0 until count) {
            val items : kotlin.collections.MutableList<BonusItem> = model.freeRoundItems
            val item : BonusItem = items.get(i.toInt())
            // Every entry in freeRoundItems must be a FreeRoundModel, since any other item makes
            // this cast throw.
            val freeRound : BonusItem.FreeRoundModel = item as BonusItem.FreeRoundModel
            val expirationTime : Long = freeRound.expirationTime
            var remaining : Long = (expirationTime - TimeUnit.SECONDS.toMillis(1L))
            if (remaining.compareTo(0) < 0) {
                remaining = 0L
            }
            // A refresh fires only on the tick that reaches zero. For example, expirationTime 800
            // gives remaining 0 and a refresh, while a later tick that starts from 0 stays at 0
            // and does not refresh again.
            if (remaining.compareTo(0L) == 0 && expirationTime > 0) {
                model.refreshFreeRounds()
            }
            items.set(i.toInt(), freeRound.copy(expirationTime = remaining))
        }
        model.rebuildItems()
    }

    override fun onFinish() {
    }
}
