/*
 * Ignores its Boolean argument, refreshes the owner's store items and returns them as a flow.
 */
package app.calls

class ClearPrefsAndFetchLambda(private val owner: StoreRepository) : (Boolean) -> Any? {
	override fun invoke(p1: Boolean): Any? {
		return owner.refreshStoreItems().toFlow()
	}
}
