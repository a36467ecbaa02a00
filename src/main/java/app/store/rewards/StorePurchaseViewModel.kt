/*
 * Holds a store purchase's reward list in a state flow that starts out empty.
 */
package app.store.rewards

import app.norbevex.viewmodel.SimpleViewModel
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView
import kotlinx.coroutines.flow.MutableStateFlow

class StorePurchaseViewModel : SimpleViewModel() {

    // Rewards data source
    val rewards = MutableStateFlow<List<ZenriRenRewardView.ZenriRenReward>>(
        emptyList()
    )
}
