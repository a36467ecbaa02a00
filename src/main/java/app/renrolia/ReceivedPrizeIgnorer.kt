/*
 * Consumes a received prize and does nothing with it.
 */
package app.renrolia

import com.synorio.norbevex.model.local.ReceivedPrizeModel

object ReceivedPrizeIgnorer : (ReceivedPrizeModel) -> Unit {
    override fun invoke(prize: ReceivedPrizeModel) = Unit
}
