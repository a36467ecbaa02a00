/*
 * Plays the view model's gift box videos back to back in one ExoPlayer and updates the footer as
 * each video becomes current. The player listener calls refreshStage on every automatic transition
 * or seek. refreshStage then uses the stage, hasPrizes, videoEnded and tapEnabled fields to mark
 * first showings, toggle footer views and set the repeat mode. When rewards arrive,
 * showRewardResult stores a result and navigates up. The player must be built in onViewCreated
 * before anything else touches it, and it is released in onDestroyView.
 */
package com.synorio.norbevex.ui.giftbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import callbacks.disableCallback
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import app.ui.binding2.PlayerFooterBinding
import app.callbacks2.GiftBoxBaseFragment
import video.PlaybackMode
import kotlinx.coroutines.launch
import app.machine.state.MachineState
import app.player.media.RawResourceMediaSources
import app.debug.fragment.findNavControllerSafely
import app.norbevex.StringResources

/**
 * Plays the gift box videos one after another and reports the claimed rewards.
 */
class GiftBoxFragment : GiftBoxBaseFragment<PlayerFooterBinding, GiftBoxViewModel>() {

    /**
     * Enabled from construction, so system back does nothing until it is disabled just before
     * navigating up.
     */
    private val backPressedCallback: OnBackPressedCallback = BackPressedCallback()
    /**
     * Read only by refreshStage, where the tap title shows only at stage 0 with videoEnded false
     * and tapEnabled true.
     */
    var videoEnded = false
    var tapEnabled = false
    /**
     * Set by showRewardResult; once true, refreshStage keeps the frame hidden.
     */
    private var hasPrizes = false
    var summaryShown = false

    /**
     * Other discontinuity reasons are ignored. A REPEAT_MODE_ONE loop reports an automatic
     * transition on each pass, so refreshStage runs once per loop.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // An automatic move to the next video and a seek each refresh the stage once.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION ||
                reason == Player.DISCONTINUITY_REASON_SEEK) refreshStage()
        }
    }
    /**
     * Created in onViewCreated. onDestroyView reads it, so that call must not come before the
     * player exists.
     */
    lateinit var exoPlayer: ExoPlayer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = PlayerFooterBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }
    override fun unbindViews() {
        binding = null
    }
    override val viewModel: GiftBoxViewModel by viewModels()
    private val defaultState = MachineState.Idle
    override fun getPresenter(): MachineState = defaultState
    var binding: PlayerFooterBinding? = null

    /**
     * The callback is disabled and the player is released before the base class tears the view
     * down.
     */
    override fun onDestroyView() {
        disableCallback(backPressedCallback)
        exoPlayer.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()

        // Tied to viewLifecycleOwner, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Report the rewards once they are known
        viewModel.rewardResult.observe(viewLifecycleOwner) { prizes ->
            showRewardResult(prizes)
        }

        // Start listening for the data the gift box depends on
        viewModel.subscribeToUpdates()

        //--------------------<Exoplayer>--------------------
        exoPlayer = ExoPlayer.Builder(requireContext())
            .build()

        // Added before restartPlayback's seek, so that seek already runs refreshStage for the
        // first video.
        exoPlayer.addListener(playerListener)
        binding?.apply {
            footerInfo.playerView.player = exoPlayer
            // Zoom to fill the view instead of stretching the video
            footerInfo.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

            /**
             * Handle click
             */
            footerInfo.dividerView.setOnClickListener {
                // Moves a looping video on. On the last item there is no next item and nothing
                // happens.
                exoPlayer.seekToNextMediaItem()
            }

            // Remote text first, bundled text when it is blank
            val tapText = StringResources.fromKey("gift_box_claim_tap")
            // A blank remote value, such as "", falls back to the bundled string resource.
            footerInfo.titleText.text =
                if (tapText.isBlank()) StringResources.fromRes(R.string.gift_box_claim_tap) else tapText
        }

        //Setup gifts
        exoPlayer.setMediaSource(
            ConcatenatingMediaSource(*viewModel.videos.map {
                // The playlist order matches viewModel.videos, so a player item index also indexes
                // videos and videoCounters.
                RawResourceMediaSources.createRawResourceSource("asset:///gift_box_video/", it.fileName)
            }.toTypedArray())
        )

        exoPlayer.prepare()
        restartPlayback()
        /**
         * handle back presses
         */
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.backPress.collect {
                // Disabled first so the swallowing callback no longer blocks back once this screen
                // is left.
                backPressedCallback.isEnabled = false
                findNavControllerSafely(false)?.navigateUp()
            }
        }

        /**
         * Handle playback states
         */
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playpause.collect {
                if (it) {
                    exoPlayer.playWhenReady = true
                } else {
                    exoPlayer.playWhenReady = false
                }
            }
        }
    }

    /**
     * Seeks to the default position of the current item. The resulting SEEK discontinuity makes
     * refreshStage run.
     */
    fun restartPlayback() {
        exoPlayer.playWhenReady = true
        val index = exoPlayer.currentMediaItemIndex
        if (index != C.INDEX_UNSET)
            exoPlayer.seekTo(index, C.TIME_UNSET)
    }

    val currentMediaIndex : Int get() {
        return exoPlayer.currentMediaItemIndex
    }

    companion object {
        const val UNSET_INDEX = 0
        @JvmStatic
        fun GiftBoxFragment.refreshStage() {
            val currentIndex = currentMediaIndex
            viewModel.videoCounters.let {
                // A counter of 0 means this video was never shown. Setting it to 1 makes the event
                // and sound fire once per video, even across loops or seeks back.
                if (it.value!![currentIndex] == 0) {
                    // First time this video is shown
                    it.value!![currentIndex] = 1
                    viewModel.eventsChannel.tryEmit(Unit)
                    val handler = viewModel.videos[currentIndex].soundManagerFun
                    handler.invoke()
                }
            }

            binding?.footerInfo?.titleText?.visibility =
                if (stage == 0 && !videoEnded && tapEnabled) View.VISIBLE else View.GONE

            binding?.footerInfo?.frame?.visibility =
                if ((stage == 1 || stage == 2) && !hasPrizes) View.VISIBLE else View.GONE

            // Stage only rises. From stage -1 at index 0 it becomes 0, and index 1 then makes it
            // 1. Seeks back and loops of the same item leave the repeat mode untouched.
            if (stage < currentMediaIndex) {
                stage = currentMediaIndex
                // Adjust the repeat mode to the new video
                exoPlayer.repeatMode = when(viewModel.videos[currentMediaIndex].playbackMode) {
                    // A looping (coin) video loops until a tap on the divider seeks to the next item.
                    PlaybackMode.REPEAT_INFINITE -> Player.REPEAT_MODE_ONE
                    PlaybackMode.REGULAR -> Player.REPEAT_MODE_OFF
                    // Pauses on entering this video and shows the summary instead of playing
                    // through.
                    PlaybackMode.FORCE_STOP_ON_FIRST_FRAME -> {
                        binding?.apply {
                            applyGoldenSummary(binding!!)
                        }
                        exoPlayer.playWhenReady = false
                        Player.REPEAT_MODE_OFF
                    }
                }
            }
        }
    }
    /**
     * An empty list reports Error and a non-empty list reports RewardReceived, both under the same
     * result key.
     */
    fun showRewardResult(result: List<GiftBoxPrize>) {
        hasPrizes = result.isNotEmpty()
        setCurrentResult(
            when (hasPrizes) {
                true -> RegularGiftBoxResult.RewardReceived(result)
                else -> RegularGiftBoxResult.Error
            }, "REGULAR_GIFT_BOX_RESULT_KEY"
        )
        backPressedCallback.isEnabled = false
        findNavControllerSafely(false)?.navigateUp()
    }
    /**
     * Starts below every item index, so the first refreshStage always applies the first video's
     * repeat mode.
     */
    private var stage = -1

    /**
     * Disabling the divider stops further seeks. The claim call runs in the fragment's
     * lifecycleScope, not the view's.
     */
    fun applyGoldenSummary(footerBinding: PlayerFooterBinding) {
        footerBinding.footerInfo.dividerView.apply {
            isFocusable = false
            isClickable = false
        }
        footerBinding.summaryCta.text = StringResources.fromKey("golden_giftbox_add_button_title_great")

        lifecycleScope.launch {
            viewModel.forwardClaimClicked()
        }
        summaryShown = true
    }

    private class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are swallowed while the gift box is shown
        }
    }

}
