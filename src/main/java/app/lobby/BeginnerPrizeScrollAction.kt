package app.lobby

import android.graphics.Rect
import androidx.core.view.doOnLayout
import collections.bounded.LobbyListItem
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler

/**
 * Scrolls the beginners list to its key prize (the first prize with a keys price) and hands the
 * card's bounds on screen to [onPrizeShown] once the list is laid out there: the keys tutorial's
 * full-screen window lies at the screen's origin, so these are its touch coordinates.
 */
class BeginnerPrizeScrollAction(
    private val recycler: PrizeListPagingRecycler,
    private val fragment: NewMachineListFragment,
    private val onPrizeShown: (Rect) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val position = fragment.adapter?.currentList.orEmpty()
            .indexOfFirst { it is LobbyListItem.PrizeItem && it.keyPrice != null }
        // A list without a key prize is left as it is.
        if (position < 0) return
        recycler.scrollToPosition(position)
        recycler.doOnLayout {
            val card = recycler.findViewHolderForAdapterPosition(position)?.itemView ?: return@doOnLayout
            val loc = IntArray(2)
            card.getLocationOnScreen(loc)
            onPrizeShown(Rect(loc[0], loc[1], loc[0] + card.width, loc[1] + card.height))
        }
    }
}
