package celebrationviewmodel

import androidx.lifecycle.ViewModel
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView.ZenriRenReward
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The purchase celebration's rewards, one tile each, in the order the dialog lays them out. */
class ZenriRenViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<List<ZenriRenReward>>(emptyList())

    val state: StateFlow<List<ZenriRenReward>> = mutableState

    /** The same rewards, under the name the enter animation collects. */
    val rewardsFlow: StateFlow<List<ZenriRenReward>> get() = state
}
