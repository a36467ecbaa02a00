/*
 * Removes the first equal item and returns false if none was present.
 */
package app.calls

internal class ListRemoveAction(private val item: String) : (MutableList<String>) -> Boolean {
    override fun invoke(list: MutableList<String>) = list.remove(item)
}
