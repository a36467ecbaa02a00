/*
 * Shows prize details when the consumable value still yields a prize. The prize is converted by
 * a1_2.toPrizeInfo with every other argument null, then shown by the fragment with true.
 */
package app.ui.freebie

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import com.google.android.play.core.assetpacks.a1_2
import common.util.ConsumableValue

class PrizeDialogShower(private val fragment: FreebieFragment) : (ConsumableValue<BasicPrizeModel>) -> Unit {
    override fun invoke(prizeDialog: ConsumableValue<BasicPrizeModel>) {
        prizeDialog.take(false)?.let { prize ->
            val result = a1_2.toPrizeInfo(prize, null, null, null, null)
            fragment.showPrizeInfo(null, result, true)
        }
    }
}
