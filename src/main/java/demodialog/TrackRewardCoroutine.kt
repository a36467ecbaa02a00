package demodialog

import app.util.toVideoReward
import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceViewModel
import common.flow.toFlow
import kotlinx.coroutines.flow.FlowCollector
import popups.PopupType

class TrackRewardCoroutine(private val viewModel: DemoLowBalanceViewModel) {

  /**
   * Suspends for as long as reward updates keep arriving.
   */
  suspend fun run() {
    toFlow(viewModel.rewardedVideoInteractor.rewardUpdates())
        .collect(VideoRewardCollector(viewModel))
  }

  class VideoRewardCollector(private val viewModel: DemoLowBalanceViewModel) :
      FlowCollector<VideoRewardFirestoreModel?> {

    override suspend fun emit(reward: VideoRewardFirestoreModel?) {
      // Every emission cancels the current job, even a null reward.
      val currentJob = viewModel.job
      if (currentJob != null) {
        currentJob.cancel()
      }

      // A null reward only cancels the job; no notification, log or event is sent.
      if (reward != null) {
        val rewardNotifier = viewModel.rewardNotifier
        rewardNotifier.prepare()
        // The notifier is prepared before it is triggered with 5.
        rewardNotifier.trigger(5)
        viewModel.eventHandler.logPopupEvent(PopupType.DEMO_LOW_BALANCE.toString())
        viewModel.sendEvent(
            viewModel.events,
            DemoLowBalanceViewModel.LowBalanceEvent.OnVideoRewarded(reward.toVideoReward())
        )
      }
    }
  }
}
