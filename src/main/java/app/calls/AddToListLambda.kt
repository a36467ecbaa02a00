/*
 * Appends the held string to a list, returning the add result as Any?.
 */
package app.calls

class AddToListLambda(private val item: String) : (MutableList<Any?>) -> Any? {
	override fun invoke(list: MutableList<Any?>): Any? {
		return list.add(item)
	}
}
