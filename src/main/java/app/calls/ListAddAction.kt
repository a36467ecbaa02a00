/*
 * List update that appends the item and returns the add result.
 */
package app.calls

internal class ListAddAction(private val item: String) : (MutableList<String>) -> Boolean {
    override fun invoke(list: MutableList<String>) = list.add(item)
}
