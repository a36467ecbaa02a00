/*
 * Posts a prize into prizeDialogLiveData, wrapped in the same kind of ConsumableValue that
 * PrizeDialogShower unwraps to show it.
 */
package app.ui.freebie

import base.setNotNullValue
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentViewModel
import common.util.ConsumableValue

class FreebiePrizeHandler(private val viewModel: FreebieFragmentViewModel) : (BasicPrizeModel) -> Unit {
    override fun invoke(prize: BasicPrizeModel) {
        viewModel.prizeDialogLiveData.setNotNullValue(ConsumableValue(prize))
    }
}
