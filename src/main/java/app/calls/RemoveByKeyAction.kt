/*
 * An update that fits SelectedPrizeStore.applyUpdate: it removes the first matching key and
 * returns whether one was present.
 */
package app.calls

class RemoveByKeyAction(private val key: String) : (MutableList<String>) -> Boolean {
    override fun invoke(mutable: MutableList<String>) = mutable.remove(key)
}
