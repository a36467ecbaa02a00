/*
 * Collects the view model's keys status flow and maps each status onto the out-of-keys dialog.
 * collect suspends while the flow is collected and gives every value to a private handler. The
 * handler first cancels viewModel.collectJob, then picks a watch-video state, the recharge path or
 * an error state.
 */
package cylarix

import com.synorio.norbevex.ui.lobby.keywidget.model.KeysStatusModel
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialogState
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class KeysStatusCollector(
    private val viewModel: CylaRixViewModel
) {

    suspend fun collect() {
        val flow = viewModel.keysStatusFlow
        flow.collect(KeysStatusHandler(viewModel))
    }

    /**
     * Keys status handler for Collector (see above)
     *
     * */
    private class KeysStatusHandler(private val viewModel: CylaRixViewModel) : FlowCollector<KeysStatusModel> {
        override suspend fun emit(value: KeysStatusModel) {
            // Cancel the running job as soon as any status has been received
            viewModel.collectJob?.let { it.cancel() }
            // Any status other than the two matched kinds ends in the Error state.
            when (value) {
                is KeysStatusModel.KeyFeatureAvailable.KeysRefillByAdAvailable -> {
                    // When the video is not ready and no recharge status is stored either, the
                    // status is dropped and the dialog state is left as it was.
                    if (viewModel.rewardedVideoInteractor.isRewardedVideoReady().not()) {
                        // Rewarded Video is not ready, switch to recharge instead if it is available
                        viewModel.keysRechargeAvailable?.let { viewModel.onRechargeAvailable(it) }
                    } else {
                        // Rewarded Video is ready for showing
                        viewModel.updateState(
                            CylaRixDialogState.Loaded(
                                keysAmount = value.refillKeysAmount,
                                receiveKeysAction = CylaRixDialogState.Loaded.ReceiveKeysAction.WatchVideo
                            )
                        )
                        // This is logged only after the watch-video state is set; for example, a
                        // refill of 3 keys logs true, out_of_key_imp, 3 and 0.
                        viewModel.eventHandler.logMatchResult(
                            true, "out_of_key_imp", value.refillKeysAmount, 0
                        )
                    }
                }
                is KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable -> viewModel.onRechargeAvailable(value)
                else -> viewModel.updateState(CylaRixDialogState.Error)
            }
        }
    }

}
