/*
 * Collects the view model's rewarded-video flow and reacts to each emission. Every emission
 * cancels the view model's current job. A non-null reward also ends the event session, sets level
 * 5, logs the low-balance popup and sends an OnVideoRewarded event carrying the converted reward.
 */
package demodialog

import app.util.toVideoReward
import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceViewModel
import kotlinx.coroutines.flow.FlowCollector
import popup.PopupType

class TrackRewardCoroutine(private val viewModel: DemoLowBalanceViewModel) {

  suspend fun run() {
    // Collect suspends until the flow completes, so run does not return while rewards can still
    // arrive.
    viewModel.rewardedVideoInteractor.getRewardedVideoFlow()
        .collect(VideoRewardCollector(viewModel))
  }

  class VideoRewardCollector(private val viewModel: DemoLowBalanceViewModel) :
      FlowCollector<VideoRewardFirestoreModel?> {

    override suspend fun emit(reward: VideoRewardFirestoreModel?) {
      // The job is cancelled even for a null emission.
      val currentJob = viewModel.job
      if (currentJob != null) {
        currentJob.cancel()
      }

      if (reward != null) {
        val rewardNotifier = viewModel.eventHandler
        rewardNotifier.endSession()
        // The session is ended before the level is set to 5.
        rewardNotifier.setLevel(5)
        viewModel.eventHandler.logPopup(PopupType.DEMO_LOW_BALANCE.toString())
        viewModel.sendEvent(
            viewModel.events,
            DemoLowBalanceViewModel.LowBalanceEvent.OnVideoRewarded(reward.toVideoReward())
        )
      }
    }
  }
}
