/*
 * Watch-ad handler that first reports REWARDED_VIDEO_PICKED. If a video was requested, it starts
 * reward tracking and initializes the interactor. Otherwise it shakes the right sub-label.
 */
package app.dialogs.ralneza

import androidx.lifecycle.viewModelScope
import app.analytics2.RVActions
import app.ui.util.ScheduledAnimator
import bonus2.TextAnimations
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoDialog
import extensions.viewLifecycleScope
import kotlinx.coroutines.launch
import popup.PopupType

class WatchAdAction(
    private val dialog: RalneZaDemoDialog
) : () -> Unit{
    override fun invoke() {
        dialog.viewModel.reportCloseAction(RVActions.REWARDED_VIDEO_PICKED)
        if (dialog.viewModel.videoRequested) {
            val model = dialog.viewModel
            // The job runs in the view model scope and is kept in pendingJob, so it is not tied to
            // the dialog's view.
            model.pendingJob = model.viewModelScope.launch {
                TrackRewardCoroutine(model)
            }

            dialog.interactor.initialize(dialog.requireContext(), PopupType.DEMO_OOC)
        } else {
            // With no binding, for example after the view is destroyed, no shake is played.
            dialog.binding?.apply {
                val animations = ScheduledAnimator()
                TextAnimations.playShakeAnimation(animations, rightSubLabel)
                // The start is tied to the view's lifecycle scope.
                dialog.viewLifecycleScope().launch {
                    VideoNotAvailableCoroutine(animations)
                }
            }
        }
    }
}
