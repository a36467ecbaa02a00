/*
 * Callback for a key status response that logs the reward amount as coins, along with whether the
 * view model can still receive a reward, then sets the key widget back to idle; the response is
 * never read.
 */
package keys

import analytics.DataType
import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetState
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import common.util.ConsumableValue
import viewmodel.setLiveDataValue

class KeyRewardResultHandler(
    val viewModel: KeyWidgetViewModel,
    val amount: Int
) : Function1<KeyStatusResponseModel, Unit> {
    override fun invoke(ignored: KeyStatusResponseModel) {
        viewModel.eventHandler.logDataType(amount, viewModel.canReceiveReward(), DataType.COINS)
        viewModel.keysStatusLiveData.setLiveDataValue(ConsumableValue(KeyWidgetState.Idle))
    }
}
