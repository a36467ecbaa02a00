package lobbylist

import collections.bounded.LobbyListItem
import java.util.Collections

/**
 * The list items of one lobby category. [items] is a synchronized list: readers copy it while
 * holding its lock.
 */
class CategoryPrizes {

    val items: MutableList<LobbyListItem> = Collections.synchronizedList(ArrayList())

    /** Replaces the items with [list]. */
    fun submit(list: List<LobbyListItem>) {
        synchronized(items) {
            items.clear()
            items.addAll(list)
        }
    }

    /** A copy of the items as they are now. */
    fun snapshot(): List<LobbyListItem> = synchronized(items) { items.toList() }
}
