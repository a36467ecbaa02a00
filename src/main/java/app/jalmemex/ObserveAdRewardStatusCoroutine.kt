/*
 * Listens to rewarded-video events and keeps only ROLLING_OFFER ones. For each match it cancels
 * the pending init job, ends the event handler's session and sets its level to 6. It then reduces
 * videoRewardState to a copy whose first two fields are true and currentOfferId.
 * ObserveAdRewardStatusCoroutine wraps this so it can run as a suspend call.
 */
package app.jalmemex

import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import popup.PopupType
import viewmodel.reduceState

suspend fun JalmeMexViewModel.observeOnAdRewardStatus() {
    // catch only sees errors from upstream. After it sets currentOfferId to null the flow
    // completes, collect returns and no further events are handled.
    rewardedVideoInteractor.getRewardedVideoEvents().filter { info ->
        info == PopupType.ROLLING_OFFER
    }.catch { currentOfferId = null }
        .collect {
            initJob?.let { job -> job.cancel() }
            eventHandler.endSession()
            eventHandler.setLevel(6)

            reduceState(videoRewardState) { state -> state.copy(true, currentOfferId) }
        }
}

/** [observeOnAdRewardStatus] for [viewModel], as an invokable step of its init job. */
class ObserveAdRewardStatusCoroutine(private val viewModel: JalmeMexViewModel) {
    suspend operator fun invoke() = viewModel.observeOnAdRewardStatus()
}
