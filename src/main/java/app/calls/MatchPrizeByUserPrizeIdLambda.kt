/*
 * Predicate that matches a received prize whose userPrizeId equals the given ID by string
 * equality.
 */
package app.calls

import com.synorio.norbevex.model.local.ReceivedPrizeModel

class MatchPrizeByUserPrizeIdLambda(private val userPrizeId: String) : (ReceivedPrizeModel) -> Boolean {
	override fun invoke(model: ReceivedPrizeModel): Boolean {
		return model.userPrizeId == userPrizeId
	}
}
