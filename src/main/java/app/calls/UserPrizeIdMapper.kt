/*
 * Extracts the nullable userPrizeId from a received prize model.
 */
package app.calls

import com.synorio.norbevex.model.local.ReceivedPrizeModel

object UserPrizeIdMapper : (ReceivedPrizeModel) -> String? {
    override fun invoke(value: ReceivedPrizeModel) = value.userPrizeId
}
