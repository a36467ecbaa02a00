/*
 * Recycler adapter for prize rows: builds a card, stub or progress holder from the view type, and
 * binds each item with the page listener. For row 0 it reports the claim area's window position to
 * claimClickListener, waiting for layout to finish first when needed.
 */
package prize.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prizes2.ConfirmDialogAction
import app.prizes2.PrizeStubViewHolder
import app.prizes2.PrizeViewHolder
import app.ui.binding2.EmptyStateBinding
import app.ui.binding2.PrizeCardBinding
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.tooltip.api.TooltipClickPosition
import prizes.PrizeListItem

class PrizeListAdapter(
    context: Context,
    private val listener: (PrizeItemState) -> Unit
) : ProgressAdapter<PrizeListItem, PrizeItemState>(context) {
    /**
     * Assigned by the owner; while it is null, ClaimPositionReporter reports nothing.
     */
    var claimClickListener: ((clickPosition: TooltipClickPosition) -> Unit)? = null

    /**
     * Every holder created here, the progress holder included, is a BaseViewHolder of prize rows;
     * the item is bound with the page listener.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<PrizeListItem, PrizeItemState>, position: Int) {
        // The cast throws if the item at this position is not a PrizeListItem.
        val item = getItem(position) as PrizeListItem
        holder.bind(item, listener)
        if (position == 0) {
            if (holder is PrizeViewHolder) {
                val contentLayout = holder.binding.contentLayout
                val f = ClaimPositionReporter(this, holder)
                // Window coordinates hold only after layout, so a missing or pending layout defers
                // the report to the next layout change.
                if (!contentLayout.isLaidOut || contentLayout.isLayoutRequested) {
                    contentLayout.addOnLayoutChangeListener(ConfirmDialogAction(f))
                } else {
                    // The row is already laid out, so its position can be read right away.
                    f.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PrizeListItem, PrizeItemState> {
        // view type 0 is a regular prize, 2 a locked prize
        return when (viewType) {
            0 -> {
                PrizeViewHolder(
                    PrizeCardBinding.bind(
                        inflater.inflate(R.layout.holder_prize, parent, false)
                    )
                )
            }
            2 -> {
                PrizeStubViewHolder(
                    EmptyStateBinding.inflate(inflater, parent, false)
                )
            }
            else -> parent.createProgressHolder()
        }
    }
}
