/*
 * Collects the rewarded video reward flow and turns each reward into a key refresh. On every value
 * the handler cancels viewModel.pendingJob. A null reward then records a failed recharge. A
 * non-null reward is logged, ends the event handler session, sets its level to 2, refreshes the
 * keys state and requests the key status; the response goes through KeyStatusResponseAdapter to
 * KeysRefreshSuccessCallback.
 */
package cylarix

import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixViewModel
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.flow.FlowCollector
import popup.PopupType
import app.rx.util.subscribeObservable
import requests.RequestSource

internal class RewardedVideoRewardCollector(
    private val viewModel: CylaRixViewModel
) {

    suspend fun collect() {
        viewModel
            .rewardedVideoInteractor
            .getRewardedVideoFlow()
            .collect(
                RewardedVideoRewardHandler(viewModel)
            )
    }

    /**
     * Rewarded video reward handler for Collector (see above)
     *
     * */
    private class RewardedVideoRewardHandler(
        private val viewModel: CylaRixViewModel
    ) : FlowCollector<VideoRewardFirestoreModel?> {

        override suspend fun emit(value: VideoRewardFirestoreModel?) {

            // This runs before the null check, so the pending job is cancelled even when no reward
            // arrived.
            viewModel.pendingJob?.let { it.cancel() }

            if (value != null) {
                viewModel.analytics.logRewardReceived(
                    PopupType.OUT_OF_KEYS_POPUP.toString()
                )
                viewModel.eventHandler.apply {
                    endSession()
                    setLevel(2)
                }
                viewModel.refreshKeysState()
                val refreshCallback = KeysRefreshSuccessCallback(viewModel)
                val call = viewModel.requestKeyStatus(RequestSource.OUT_OF_KEYS_POPUP)
                val adapter = KeyStatusResponseAdapter(refreshCallback)
                a1_2.addDisposable(call.subscribeObservable(adapter), viewModel.disposables)
            } else {
                viewModel.setRechargeSuccessful(false)
            }
        }

    }

}
