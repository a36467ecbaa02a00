package mainui

import com.synorio.norbevex.core_common.utils.OneTimeValue
import com.synorio.norbevex.ui.main.NorbevexMainViewModel
import app.norbevex.viewmodel.SimpleViewModel

class PairEmitLambda(private val viewModel: NorbevexMainViewModel) : (Pair<*, *>) -> Unit {
   override fun invoke(pair: Pair<*, *>) {
      // Wraps the pair so the popup queue observer consumes it only once.
      SimpleViewModel.setLiveDataValue(viewModel.popupQueue, OneTimeValue(pair))
   }
}
