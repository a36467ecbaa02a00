/*
 * Turns a click into a PrizeItemState chosen by the type code and hands it to the host: 0 claimed,
 * 1 exchanged, any other expired.
 */
package app.prizes2

import android.view.View
import prize.list.PrizeItemState

class PrizeActionClickListener(val host: PrizeViewHolder, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> host.dispatchAction(PrizeItemState.ClaimedState)
            1 -> host.dispatchAction(PrizeItemState.ExchangedState)
            else -> host.dispatchAction(PrizeItemState.ExpiredState)
        }
    }

}
