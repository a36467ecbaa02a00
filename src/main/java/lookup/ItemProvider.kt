/*
 * Looks up a title, tags and label per ItemKey, plus one duration.
 */
package lookup

interface ItemProvider {
    fun getTitle(item: ItemKey): String?
    fun getTags(item: ItemKey): List<String>
    fun getLabel(item: ItemKey): String
    fun getDuration(): Long
}
