/*
 * Suspends while collecting rewarded video availability from the repository, passing each emitted
 * value to the view model's handler.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class ObserveRewardedVideoStateJob(val viewModel: BonusFragmentViewModel) {
    suspend fun run() {
        viewModel.rewardedVideoRepository
            .getRewardedVideoAvailability()
            .collect { viewModel.handleRewardedVideoAvailability(it) }
    }
}
