/*
 * Call action that adds one prize to the wishlist by wrapping its id in a request.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.wishlist.PrizeIdRequest

internal class PrizeIdRequestAction(private val prizeId: String) : CallAction<NorbevexApi, Void>() {
    override fun apply(source: NorbevexApi) = source.addToWishlist(PrizeIdRequest(prizeId))
}
