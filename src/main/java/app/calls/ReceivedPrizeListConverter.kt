/*
 * Converts a user prizes page into local received prize models, one per item and in order, through
 * the companion's toReceivedPrizeModel.
 */
package app.calls

import com.synorio.norbevex.model.api.shopify.ReceivedPrizeApiModel
import com.synorio.norbevex.model.api.shopify.UserPrizesModel
import com.synorio.norbevex.model.local.ReceivedPrizeModel

internal object ReceivedPrizeListConverter : (UserPrizesModel) -> List<ReceivedPrizeModel> {
    override fun invoke(model: UserPrizesModel) = model.items.map(ReceivedPrizeApiModel.Companion::toReceivedPrizeModel)
}
