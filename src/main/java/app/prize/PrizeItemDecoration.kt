/*
 * Adds top spacing to the first grid row so it clears the tab bar and, on the new prizes page with
 * prizes to exchange, the exchange-all header.
 */
package app.prize

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.shopify.PrizePage

internal class PrizeItemDecoration(private val fragment: PrizeFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        fragment.run {
            adapter?.run {
                // With no items, the return leaves getItemOffsets early and outRect keeps the
                // values set by super. A null adapter does not return here and still reaches the
                // offset code.
                if (itemCount == 0) {
                    return
                }
            }

            // The first row is pushed below the tabs and, on the new prizes page, below the exchange header
            val position = parent.getChildAdapterPosition(view)
            // Positions 0 and 1 form the first row of the two-column grid; NO_POSITION (-1), given
            // for removed views, falls outside the range.
            if (position in 0..1) {
                val topHeaderOffset = resources.getDimensionPixelOffset(R.dimen.layout_tab_height_with_shadow)
                val titleOffset = when (getPrizePage()) {
                    PrizePage.NEW -> {
                        // Missing exchange info counts as zero prizes, so header space is added
                        // only once totalPrizes is above 0. For example, if the tab height were 48
                        // px and the header 100 px, the top would be 148 px.
                        val totalPrizes = viewModel.exchangeInfo.value?.totalPrizes ?: 0
                        if (totalPrizes > 0) {
                            resources.getDimensionPixelOffset(R.dimen.layout_exchange_all_header_height_without_shadow)
                        } else {
                            0
                        }
                    }
                    else -> 0
                }
                outRect.top = topHeaderOffset + titleOffset
            }
        }
    }
}
