/*
 * Turns an ApiError into a popup request: builds the error popup text, pairs it with IntegerNoOp
 * as the callback, and posts the pair on the view model's popupQueue wrapped in a ConsumableValue.
 */
package mainui

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.main.NorbevexMainViewModel
import app.norbevex.viewmodel.setLiveDataValue
import app.norbevex.StringResources
import common.util.ConsumableValue
import util.PairFactory

internal class ApiErrorDialogPublisher(private val viewModel: NorbevexMainViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any argument that is not an ApiError throws ClassCastException.
        val error = p1 as ApiError
        val dialog = PairFactory.create(StringResources.errorPopup(error), IntegerNoOp)
        viewModel.popupQueue.setLiveDataValue(ConsumableValue(dialog))
    }
}
