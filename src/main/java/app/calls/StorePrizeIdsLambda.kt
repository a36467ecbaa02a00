/*
 * Hands the owner an update that appends the response's prize IDs to its list.
 */
package app.calls

import com.synorio.norbevex.model.api.wishlist.PrizeIdsResponse

class StorePrizeIdsLambda(private val owner: SelectedPrizeStore) : (PrizeIdsResponse) -> Unit {
	override fun invoke(response: PrizeIdsResponse) {
		owner.applyUpdate(AddPrizeIdsToListLambda(response))
	}
}
