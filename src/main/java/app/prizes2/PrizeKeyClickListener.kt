/*
 * On click, sends LockedState to the host when type is 0, and ClaimableState for any other type.
 */
package app.prizes2

import android.view.View
import prize.list.PrizeItemState

class PrizeKeyClickListener(val host: PrizeViewHolder, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> host.dispatchAction(PrizeItemState.LockedState)
            else -> host.dispatchAction(PrizeItemState.ClaimableState)
        }
    }

}
