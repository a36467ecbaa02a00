/*
 * On click, sends UnavailableState to the host when type is 0, and PendingState for any other
 * type.
 */
package app.prizes2

import android.view.View
import prize.list.PrizeItemState

class PrizeBasketClickListener(val host: PrizeViewHolder, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> host.dispatchAction(PrizeItemState.UnavailableState)
            else -> host.dispatchAction(PrizeItemState.PendingState)
        }
    }

}
