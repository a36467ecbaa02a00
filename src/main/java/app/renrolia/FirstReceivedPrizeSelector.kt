/*
 * Picks the first received prize from a list, or null when the list is empty.
 */
package app.renrolia

import com.synorio.norbevex.model.local.ReceivedPrizeModel

object FirstReceivedPrizeSelector : (List<ReceivedPrizeModel>) -> ReceivedPrizeModel? {
    override fun invoke(prizes: List<ReceivedPrizeModel>) = prizes.firstOrNull()
}
