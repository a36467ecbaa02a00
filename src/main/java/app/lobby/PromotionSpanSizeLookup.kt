/*
 * Sets grid span sizes from the lobby adapter's view types: types 2, 3 and 4 get span 2, and every
 * other type gets span 1.
 */
package app.lobby

import androidx.recyclerview.widget.GridLayoutManager
import app.lobby.list.LobbyListAdapter

class PromotionSpanSizeLookup(
    private val itemTypeProvider: LobbyListAdapter,
) : GridLayoutManager.SpanSizeLookup() {
    // view types 4, 2 and 3 take the whole row
    override fun getSpanSize(position: Int) = when (itemTypeProvider.getItemViewType(position)) {
        4, 2 -> 2
        3 -> 2
        else -> 1
    }
}
