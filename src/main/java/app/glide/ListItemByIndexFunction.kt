/*
 * Returns items at index after toInt(); an out-of-range index throws.
 */
package app.glide

class ListItemByIndexFunction(private val items: List<Any?>) : (Long) -> Any? {
    override fun invoke(index: Long): Any? = items[index.toInt()]
}
