/*
 * Reads a prize card's middle frame position in the window, with its size, and hands it to the
 * adapter's claim listener; PrizeListAdapter runs this for the first row.
 */
package prize.list

import app.prizes2.PrizeViewHolder
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.tooltip.api.TooltipClickPosition
import prizes.PrizeListItem

class ClaimPositionReporter(
    private val adapter: PrizeListAdapter,
    private val holder: BaseViewHolder<PrizeListItem, PrizeItemState>
) : () -> Unit {
    override fun invoke() {
        // Throws if the holder is of another type, though the adapter only creates this for a
        // PrizeViewHolder.
        holder as PrizeViewHolder
        val binding = holder.binding
        val claimClickListener = adapter.claimClickListener
        if (claimClickListener != null) {
            val view = binding.frameMiddle
            val location = IntArray(2)
            view.getLocationInWindow(location)
            with(TooltipClickPosition(location[0], location[1], view.height, view.width)) {
                claimClickListener.invoke(this)
            }
        }
    }
}
