/*
 * Handles a key status response by logging analytics and resetting the widget. It logs a VIDEO
 * data event carrying the view model's canReceiveReward result, then logs a KEYS_REFILL popup
 * event, then posts Idle to keysStatusLiveData inside a ConsumableValue.
 */
package keys

import analytics.AnalyticsType
import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetState
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import viewmodel.setLiveDataValue
import popup.PopupType
import common.util.ConsumableValue

class RefillResponseHandler(
    private val viewModel: KeyWidgetViewModel
) : (KeyStatusResponseModel) -> Unit {

    override fun invoke(keyStatusResponse: KeyStatusResponseModel) {

        viewModel.eventHandler.logDataType(
            0,
            viewModel.canReceiveReward(),
            AnalyticsType.VIDEO
        )

        viewModel.eventHandler.logPopup(PopupType.KEYS_REFILL.toString())
        setLiveDataValue(
            viewModel.keysStatusLiveData, ConsumableValue(
                KeyWidgetState.Idle
            )
        )
    }
}
