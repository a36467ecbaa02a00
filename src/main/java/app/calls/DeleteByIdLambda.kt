/*
 * Removes the item with the given ID from the wishlist through the API.
 */
package app.calls

import app.api.NorbevexApi

class DeleteByIdLambda(private val id: String) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.removeFromWishlist(id)
	}
}
