/*
 * Stateless call action that fetches the wishlist's prize ids on every apply.
 */
package app.calls

import com.synorio.norbevex.model.api.wishlist.PrizeIdsResponse
import app.api.NorbevexApi

internal object SingletonCallAction : CallAction<NorbevexApi, PrizeIdsResponse>() {
    override fun apply(source: NorbevexApi) = source.getWishlist()
}
