/*
 * Maps every item of a user prizes response to a local received prize model, keeping order; an
 * empty item list yields an empty list.
 */
package app.calls

import com.synorio.norbevex.model.api.shopify.ReceivedPrizeApiModel
import com.synorio.norbevex.model.api.shopify.UserPrizesModel
import com.synorio.norbevex.model.local.ReceivedPrizeModel

internal object ReceivedPrizeListMapper : (UserPrizesModel) -> List<ReceivedPrizeModel> {
    override fun invoke(model: UserPrizesModel) = model.items.map(ReceivedPrizeApiModel.Companion::toReceivedPrizeModel)
}
