package app.calls

import com.synorio.norbevex.model.api.wishlist.PrizeIdsResponse
import com.google.android.play.core.assetpacks.a1_2

/**
 * Appends the response's prize ids to whatever list the caller passes in.
 */
class AddPrizeIdsToListLambda(private val response: PrizeIdsResponse) : (MutableList<Any?>) -> Any? {
	override fun invoke(list: MutableList<Any?>): Any? {
		return a1_2.e1(list, response.prizeIds)
	}
}
