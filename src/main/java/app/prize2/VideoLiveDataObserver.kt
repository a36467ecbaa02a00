/*
 * Connects a video fragment's views to its view model by collecting two flows in the given
 * coroutine scope. The navigation collector runs while the fragment is at least STARTED, and the
 * prize collector while it is RESUMED; each is cancelled below its state and restarted on reaching
 * it again. Prize values redraw the screen's images, texts, visibility and click handlers.
 * Navigation values dismiss the screen, open a machine or a popup, forward a share action, or
 * restore the share button after sharing.
 */
package app.prize2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.norbevex.PopupFactory
import app.norbevex.StringResources
import app.dialog.showPopup
import app.glide.loadCircleResource
import app.lifecycle.lifecycleForFlows
import app.navigation.findNavControllerOrNull
import app.navigation.navigateSafely
import app.ui.clicks.clicks
import app.ui.clicks.viewClicks
import app.ui.util.disableColorFilter
import app.ui.util.setVisibilityState
import app.util.rx.saveTo
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.local.VideoScreenState
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment
import com.synorio.norbevex.ui.videoplayer.VideoNavigation
import com.synorio.norbevex.ui.videoplayer.VideoViewModel
import common.util.FormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes the [VideoViewModel] flows for a [NorbevexVideoFragment].
 */
internal class VideoLiveDataObserver(
    private val scope: CoroutineScope,
    private val viewModel: VideoViewModel,
    private val fragment: NorbevexVideoFragment,
) {
    /**
     * Starts collecting the navigation and prize flows.
     */
    fun observe() {
        // Both calls only launch coroutines and return at once, so neither waits on the other's
        // flow.
        observeNavigationFlow()
        observePrizeFlow()
    }

    /**
     * Listens for model changes and updates dependent views.
     */
    private fun observePrizeFlow() {
        // Everything inside collect reruns for each emitted prize, and again whenever collection
        // restarts after the fragment drops below RESUMED.
        scope.launch {
            viewModel
                .prizeFlow
                .flowWithLifecycle(fragment.lifecycleForFlows(), Lifecycle.State.RESUMED)
                .collect { prize: BasicPrizeModel? ->
                    fragment.binding?.apply {
                        // Images are reloaded on every emission, not once, because this whole
                        // block reruns per prize.
                        loadCircleResource(R.drawable.machine_loading_background, videoMachineLoadingBackground)
                        loadCircleResource(R.drawable.video_back_icon, backImage)
                        loadCircleResource(R.drawable.video_info_icon, videoInfoIcon)
                        loadCircleResource(R.drawable.video_bottom_pink_background, videoBottomPinkBackground)
                        loadCircleResource(R.drawable.video_winner_title, videoWinnerTitle)
                        loadCircleResource(R.drawable.video_profile_background, videoProfileBackground)
                        // saveTo keeps this subscription with the view model's disposables; a new
                        // one is added on every emission, as with the back and prize clicks below.
                        val shareClickAction = UpdateVideoButtonsAction(fragment, shareButtonImage)
                        shareButtonImage.clicks()
                            .subscribe { shareClickAction(it) }
                            .apply { saveTo(fragment.videoViewModel.disposables) }
                        actionButton.buttonPressableText =
                            StringResources.localized("video_preview_copy_button_title")
                        actionButton.setOnButtonPressedListener(CopyVideoUrlAction(fragment))
                        loadCircleResource(R.drawable.machine_info_coin_up, playCoinImage)
                        loadCircleResource(R.drawable.video_share_button_up, shareButtonImage)
                        // The cost falls back to 0 when machinePrize is null, so the title then
                        // shows a formatted zero.
                        titleText.text = FormatUtils.formatInteger(
                            value = fragment.videoViewModel.machinePrize?.cost ?: 0
                        )
                        val backClickAction = BackPressedAction(fragment)
                        backImageContainer.viewClicks()
                            .subscribe { backClickAction(it) }
                            .apply { saveTo(fragment.videoViewModel.disposables) }
                        secondFrame.setOnClickListener { fragment.findAction() }

                        // The subtitle text follows the view model's screen state, while the
                        // visibility rules below use the state carried in the navigation
                        // arguments.
                        val screenState = fragment.videoViewModel.screenState

                        // Only ShareVideo gets the share text; any other screen state gets the
                        // play text.
                        val textValue: String = when(screenState){
                            is VideoScreenState.ShareVideo -> StringResources.localized("video_preview_share")
                            else -> StringResources.localized("video_preview_play")
                        }

                        subtitleText.text = textValue

                        // The action captures the prize of this emission, so each subscription
                        // opens the dialog for the prize that was current when it was made.
                        val prizeClickAction = ShowPrizeDialogAction(fragment, prize)
                        prizeImageContainer
                            .viewClicks()
                            .subscribe { prizeClickAction(it) }
                            .apply { saveTo(fragment.videoViewModel.disposables) }
                        val args: NorbevexVideoFragmentArgs by fragment.args
                        val videoScreenState = args.userVideoModel.videoScreenState

                        // The coin and cost show only for a non-null, non-keys prize in a PlayGame
                        // state with a non-empty machine model. For example, a keys prize or a
                        // machine model length of 0 hides both.
                        val shouldShowPlayButton = prize != null && !prize.isKeysPrize
                                && videoScreenState is VideoScreenState.PlayGame
                                && fragment.videoViewModel.machineModel.length > 0
                        playCoinImage.isVisible = shouldShowPlayButton
                        titleText.isVisible = shouldShowPlayButton
                        subtitleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // The subtitle's end margin widens or narrows to match whether the
                            // coin and cost are shown beside it.
                            this.marginEnd = if (shouldShowPlayButton) fragment.marginActive else fragment.marginInactive
                        }

                        // The share button, prize container and subtitle are given a visible state
                        // only for ShareVideo or PlayGame.
                        setVisibilityState(
                            videoScreenState is VideoScreenState.ShareVideo ||
                                videoScreenState is VideoScreenState.PlayGame,
                            true,
                            shareButtonImage,
                            prizeImageContainer,
                            subtitleText,
                        )
                        // This runs after setVisibilityState, so it has the last word on the prize
                        // container: a null or keys prize hides it even in a share or play state.
                        prizeImageContainer.isVisible = prize != null && !prize.isKeysPrize
                        // The copy button shows only in CopyUrl, which lies outside the share or
                        // play condition above.
                        actionButton.isVisible = videoScreenState is VideoScreenState.CopyUrl
                    }
                }
        }
    }

    /**
     * Reacts to navigation values such as dismiss.
     */
    private fun observeNavigationFlow() {
        // Navigation events are handled from STARTED, earlier than prize updates, so a dismiss or
        // share is acted on while the screen is started but not yet resumed.
        scope.launch {
            viewModel
                .actionChannel
                .flowWithLifecycle(fragment.lifecycleForFlows(), Lifecycle.State.STARTED)
                .collect { value: VideoNavigation ->
                    when (value) {
                        // When no nav controller is found, the safe call makes dismiss do nothing.
                        VideoNavigation.Dismiss -> fragment.findNavControllerOrNull(false)?.q()
                        is VideoNavigation.PlayMachine -> {
                            val prizeModel = value.machineModel
                            // A locked machine shows the popup for its skill tier instead of
                            // navigating; an unlocked one navigates with startToPlay left at its
                            // default of true.
                            if (prizeModel.isLocked) fragment.showPopup(PopupFactory.forSkillTier(prizeModel.prizeSkillTier))
                            else fragment.navigateSafely(ActionNorbevexVideoFragmentToRegularMachineFragment(prizeModel))
                        }

                        is VideoNavigation.Share -> {
                            // The share action is not handled here; it is passed on as the
                            // shareActionEvent of the fragment's viewModel.
                            val navigationViewModel = fragment.viewModel
                            navigationViewModel.updateNavigation(navigationViewModel.shareActionEvent, value.shareAction)
                        }

                        is VideoNavigation.ShareVideoProgress -> fragment.binding?.run {
                            // Ends the sharing-in-progress look: the spinner is hidden and the
                            // share button gets its color filter removed and is enabled again.
                            spinnerA.isVisible = false
                            shareButtonImage.disableColorFilter()
                            shareButtonImage.isEnabled = true
                            val color =
                                ContextCompat.getColor(fragment.requireContext(), R.color.colorGreenVipOutline)
                            val colorWhite =
                                ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite)
                            // The subtitle is redrawn with a green outline around white text.
                            subtitleText.run {
                                this.setOutlineColor(color)
                                this.setTextColor(colorWhite)
                            }
                        }

                        else -> {}
                    }
                }
        }
    }
}
