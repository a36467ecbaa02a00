/*
 * Collects rewarded-video results and suspends until the flow completes. Each non-null result ends
 * the event handler's session, resets its level to 0, logs a reward for the bonus page and emits a
 * dialog with the converted reward. Null results are skipped.
 */
package bonus2

import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.flow.FlowCollector
import app.machine.navigation.BonusNavigation
import popup.PopupType

internal suspend fun rewardTrackingCoroutine(viewModel: BonusFragmentViewModel) {
    viewModel.rewardedVideoRepository.getRewardedVideoFlow().collect(RewardTrackingCollector(viewModel))
}

private class RewardTrackingCollector(val viewModel: BonusFragmentViewModel) :
    FlowCollector<VideoRewardFirestoreModel?> {

    override suspend fun emit(model: VideoRewardFirestoreModel?) {
        model?.let {
            viewModel.eventHandler.apply {
                endSession()
                setLevel(0)
            }
            val popupName = PopupType.BONUS_PAGE.toString()
            // With no analytics tracker set, logging is skipped but the dialog is still emitted.
            viewModel.analyticsTracker?.logRewardReceived(popupName)
            viewModel.updateValue(
                viewModel.stateFlow,
                BonusNavigation.ShowReceiveRewardDialog(a1_2.toRewardDialogData(it))
            )
        }
    }
}
