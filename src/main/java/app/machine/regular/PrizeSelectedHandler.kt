/*
 * Publishes the selected prize to the view model's currentPrize live data through
 * setLiveDataValue, replacing the previous value.
 */
package app.machine.regular

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class PrizeSelectedHandler(private val model: RegularMachineViewModel) : (BasicPrizeModel) -> Unit {
    override fun invoke(prize: BasicPrizeModel) {
        model.currentPrize.setLiveDataValue(prize)
    }
}
