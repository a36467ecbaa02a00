/*
 * Predicate that is true only for a prize whose userPrizeId equals the target id.
 */
package app.calls

import com.synorio.norbevex.model.local.ReceivedPrizeModel

internal class PrizeIdMatcher(private val targetPrizeId: String) :
    (ReceivedPrizeModel) -> Boolean {
    override fun invoke(model: ReceivedPrizeModel) = model.userPrizeId == targetPrizeId
}
