/*
 * Supplies grid span sizes by asking the fragment's adapter for the view type at each position.
 */
package app.ui.freebie

import androidx.recyclerview.widget.GridLayoutManager
import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment

class FreebieSpanSizeLookup(private val fragment: FreebieFragment) : GridLayoutManager.SpanSizeLookup() {
    // The bottom progress item takes two spans, every other item one
    override fun getSpanSize(position: Int): Int {
        // With no adapter the view type is null, which never equals the progress type, so the span
        // falls back to 1.
        val viewType = fragment.adapter?.getItemViewType(position)
        return if (viewType == FreebieShopItemModel.FreebieBottomProgressItem.itemType) {
            2
        } else {
            1
        }
    }
}
