/*
 * A list of lobby items, locked on the list itself, that is replaced as a whole and read as
 * copies. Its effective size falls back to a fixed value while too few items are present.
 */
package collections.bounded

class BoundedList(private val fallbackSize : Int, private val minimumCount : Int) {
    private val items: ArrayList<LobbyListItem> = ArrayList()
    fun effectiveSize(): Int = synchronized(items) {
        val size = items.size
        // With minimumCount 3 and fallbackSize 10, two items give 10 and five items give 5.
        if (size < minimumCount) fallbackSize else size
    }
    /**
     * Reports 0 while the user is not playing, whatever the list holds.
     */
    fun sizeIfUserIsPlaying(isPlaying: Boolean): Int
        = if (isPlaying) synchronized(items) { items.size } else 0

    fun copyItems(): List<LobbyListItem> {
        synchronized(items) {
            return items.toList()
        }
    }
    fun replaceItems(newItems: ArrayList<LobbyListItem>) {
        synchronized(items) {
            items.clear()
            items.addAll(newItems)
        }
    }
}
