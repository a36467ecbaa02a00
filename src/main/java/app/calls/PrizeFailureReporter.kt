/*
 * On any error, adds the prize id to the store's selected list under its lock, and the store
 * publishes the add's result.
 */
package app.calls

class PrizeFailureReporter(private val store: SelectedPrizeStore, private val prizeId: String) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        store.applyUpdate({ it.add(prizeId) })
    }
}
