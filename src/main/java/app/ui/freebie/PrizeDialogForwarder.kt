/*
 * Forwards each consumable prize value unchanged to the wrapped PrizeDialogShower, which shows it
 * if present.
 */
package app.ui.freebie

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import common.util.ConsumableValue

class PrizeDialogForwarder(private val handler: PrizeDialogShower) : (ConsumableValue<BasicPrizeModel>) -> Unit {
    override fun invoke(p1: ConsumableValue<BasicPrizeModel>) {
        handler(p1)
    }
}
