/*
 * Stateless mapper that turns a received prize into a picked shipping method carrying only that
 * prize's userPrizeId, reading no other field of the prize.
 */
package app.shipping.callbacks

import com.synorio.norbevex.api.store.PickedShippingMethodModel
import com.synorio.norbevex.model.local.ReceivedPrizeModel

object ReceivedPrizeToShippingMethodMapper : (ReceivedPrizeModel) -> PickedShippingMethodModel {
    override fun invoke(receivedPrize: ReceivedPrizeModel): PickedShippingMethodModel {
        return PickedShippingMethodModel(
            receivedPrize.userPrizeId
        )
    }
}
