/*
 * Appends all prize IDs from the held response to a given list, returning true if the list
 * changed.
 */
package app.calls

import com.synorio.norbevex.model.api.wishlist.PrizeIdsResponse

class AddPrizeIdsToListLambda(private val response: PrizeIdsResponse) : (MutableList<String>) -> Boolean {
	override fun invoke(list: MutableList<String>): Boolean {
		return list.addAll(response.prizeIds)
	}
}
