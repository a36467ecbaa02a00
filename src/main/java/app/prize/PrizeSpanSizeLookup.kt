package app.prize

import androidx.recyclerview.widget.GridLayoutManager

import prizes.PrizeItemTypes

// The exchange header spans both columns, every other item takes one
internal class PrizeSpanSizeLookup(private val fragment: PrizeFragment) : GridLayoutManager.SpanSizeLookup() {
    /**
     * With no adapter the type is null and every item takes one column.
     */
    override fun getSpanSize(i: Int): Int =
        when (fragment.adapter?.getItemViewType(i)) {
            // Full width in the two-column grid.
            PrizeItemTypes.EXCHANGE_HEADER -> 2
            else -> 1
        }
}
