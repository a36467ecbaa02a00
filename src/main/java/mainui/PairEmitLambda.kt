/*
 * Queues a popup by wrapping the popup model and its Int callback together in a OneTimeValue and
 * setting that as the view model's popupQueue value.
 */
package mainui

import com.synorio.norbevex.core_common.utils.OneTimeValue
import com.synorio.norbevex.ui.main.NorbevexMainViewModel
import app.norbevex.viewmodel.SimpleViewModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class PairEmitLambda(private val viewModel: NorbevexMainViewModel) : (Pair<PopupModel, (Int) -> Unit>) -> Unit {
   override fun invoke(pair: Pair<PopupModel, (Int) -> Unit>) {
      SimpleViewModel.setLiveDataValue(viewModel.popupQueue, OneTimeValue(pair))
   }
}
