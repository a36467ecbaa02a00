/*
 * An Android countdown that passes each tick to onTickAction. When it finishes, it emits
 * SharedScrollListener, hides the holder's price overlays and re-applies limits from the holder's
 * current item.
 */
package app.lobby.list

import android.os.CountDownTimer
import app.lobby.list.PrizeToPlayHolder.Companion.hidePriceOverlays

class PrizeCountDownTimer(
    timeout: Long,
    private val onTickAction: (Long) -> Unit,
    private val holder: PrizeToPlayHolder,
    tickerRate: Long
): CountDownTimer(timeout, tickerRate) {

    override fun onFinish() {
        val holder = holder
        holder.onPrizeClick.invoke(
            SharedScrollListener
        )
        holder.binding.hidePriceOverlays()

        holder.item?.limits?.also { holder.bindLimits(holder.binding, it) }
    }

    override fun onTick(millisUntilFinished: Long) {
        onTickAction(millisUntilFinished)
    }
}
