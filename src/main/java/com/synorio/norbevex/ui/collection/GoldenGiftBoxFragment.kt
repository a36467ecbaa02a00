/*
 * Shows a fullscreen gift-box screen that plays a queue of bundled videos, reveals the reward
 * matching the loaded content once the second video is reached, and hands a result back to the
 * previous navigation entry. onViewCreated blocks back presses, subscribes the two reward buttons,
 * registers the state and result observers and loads the collection. It then builds the player,
 * queues one asset source per view-model video, starts it and schedules an auto-dismiss. Player
 * callbacks feed refreshPlayback, which uses the view model's playRequests to run each video's
 * start action once. finishWithResult stores the result, lifts the back block and pops the back
 * stack.
 */
package com.synorio.norbevex.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.q_2
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import audio.AudioPlayer
import base.BaseBindingFragment
import cb.d_2
import config.FragmentConfig
import coroutines.launchDelayed
import databinding.GoldenGiftBoxBinding
import dc.p0_2
import dc.x0_2
import extensions.loadImage
import extensions.updateVisibility
import giftbox.AutoDismissAction
import giftbox.CollectButtonClickHandler
import giftbox.GoldenGiftBoxArgs
import giftbox.GoldenGiftBoxContent
import giftbox.GoldenGiftBoxResultObserver
import giftbox.GoldenGiftBoxStateObserver
import giftbox.GoldenGiftBoxViewModel
import giftbox.GrateButtonClickHandler
import listeners.ViewClickListener
import media.VideoSources

internal class GoldenGiftBoxFragment : BaseBindingFragment<GoldenGiftBoxViewModel>() {

    companion object {

        const val INITIAL_INDEX = 0
    }

    override val config: FragmentConfig = FragmentConfig.Fullscreen

    val args: GoldenGiftBoxArgs by navArgs()

    /**
     * Enabled from creation and swallows back presses, so leaving goes through finishWithResult,
     * which disables it first.
     */
    private val backPressCallback = BackPressCallback()

    /**
     * Assigned in onViewCreated and released in onDestroyView; reading currentIndex before
     * onViewCreated fails because the lateinit is still unset.
     */
    private lateinit var exoPlayer: x0_2

    private val playerListener = PlayerEventListener()

    /**
     * Read from the player on every access and used as the position in both viewModel.videos and
     * viewModel.playRequests.
     */
    private val currentIndex: Int
        get() = exoPlayer.t()

    var hasPendingResult: Boolean = false

    private var binding: GoldenGiftBoxBinding? = null

    /**
     * Set from outside this class; refreshPlayback shows nothing while it is null.
     */
    var giftBoxContent: GoldenGiftBoxContent.Reward? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept so later callbacks can reach the views; every use goes through a
        // null check.
        return GoldenGiftBoxBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, and also removed explicitly in onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        binding?.apply {

            specialGiftBoxGrateButtonTitle.text =
                q_2.text("golden_giftbox_add_button_title_great")
            specialGiftBoxCollectButtonTitle.text = q_2.text("golden_giftbox_add_button_title")

            // The object returned by E is passed to viewModel.compositeDisposable through c, so it
            // is held by the view model rather than by this view.
            d_2.c(specialGiftBoxGrateButton)
                .E(
                    GrateButtonClickHandler(this, this@GoldenGiftBoxFragment, 0),
                    jl.a_2.e,
                    jl.a_2.c,
                    jl.a_2.d
                )
                .let(viewModel.compositeDisposable::c)

            d_2.c(specialGiftBoxCollectButton)
                .E(
                    CollectButtonClickHandler(this, this@GoldenGiftBoxFragment, 0),
                    jl.a_2.e,
                    jl.a_2.c,
                    jl.a_2.d
                )
                .let(viewModel.compositeDisposable::c)

        }

        // Both observers follow viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner, GoldenGiftBoxStateObserver(this))
        viewModel.result.observe(viewLifecycleOwner, GoldenGiftBoxResultObserver(this))

        viewModel.loadCollection(args.collectionId)

        // The listener is attached before any sources are queued, so callbacks for the first video
        // reach refreshPlayback.
        exoPlayer = x0_2.b_2(requireContext())
            .a()
            .also { it.B(playerListener) }
        binding?.apply {

            specialGiftBoxVideoView.player = exoPlayer
            specialGiftBoxVideoView.resizeMode = 4
            specialGiftBoxGoldenKeyButton.setOnClickListener(
                ViewClickListener(this@GoldenGiftBoxFragment, 11)
            )
        }

        // Sources are built in viewModel.videos order, which keeps player position i aligned with
        // videos[i] and playRequests[i].
        exoPlayer.c0(
            bd.f_2(
                *viewModel.videos.map { video ->
                    VideoSources.create("asset:///golden_gift_box_video/", video.fileName)
                }
                    .toTypedArray()
            )
        )
        exoPlayer.b()

        // Scheduled unconditionally after 10 000 ms, whatever the playback has reached.
        launchDelayed(this, 10_000L, AutoDismissAction(this, null))
    }

    private fun refreshPlayback() {
        val currentIndex = currentIndex
        // Each video's start callback runs only the first time it is reached
        val wasRequested = viewModel.playRequests[currentIndex] != 0
        if (!wasRequested) {
            // For example, the first callback at index 0 finds 0, stores 1, stops audio and runs
            // onFirstPlay; a later callback at index 0 finds 1 and skips all three steps.
            viewModel.playRequests[currentIndex] = 1
            AudioPlayer.stop()
            viewModel.videos[currentIndex].onFirstPlay
                .invoke()
        }
        // The reward is revealed while the second video plays
        if (currentIndex == 1) {
            val content = giftBoxContent
            val binding = binding
            // If the reward content arrives after the index-1 callback, nothing is revealed until
            // another callback fires at index 1.
            if (content != null && binding != null) {
                when (content) {
                    is GoldenGiftBoxContent.Reward.CoinsReward -> {
                        val text = content.amountText
                        // Coins, tickets and XP pass the grate button with their own card views;
                        // only the sticker branch passes the collect button.
                        updateVisibility(
                            true,
                            false,
                            binding.specialGiftBoxGrateButton,
                            binding.specialGiftBoxCoinsCardView,
                            binding.specialGiftBoxCoinsCardTextView
                        )
                        binding.specialGiftBoxCoinsCardTextView.text = text
                    }
                    is GoldenGiftBoxContent.Reward.StickerReward -> {
                        val stickerUri = content.imageUrl
                        updateVisibility(
                            true,
                            false,
                            binding.specialGiftBoxCollectButton,
                            binding.specialGiftBoxStickerTitleAux,
                            binding.specialGiftBoxStickerTitle,
                            binding.specialGiftBoxSticker
                        )
                        // The image is loaded from imageUrl, with null as the second argument.
                        binding.specialGiftBoxSticker.loadImage(stickerUri, null)
                    }
                    is GoldenGiftBoxContent.Reward.TicketsReward -> {
                        val text = content.amountText
                        updateVisibility(
                            true,
                            false,
                            binding.specialGiftBoxGrateButton,
                            binding.specialGiftBoxTicketsCardView,
                            binding.specialGiftBoxTicketsCardTextView
                        )
                        binding.specialGiftBoxTicketsCardTextView.text = text

                    }
                    is GoldenGiftBoxContent.Reward.XpReward -> {
                        val text = content.amountText
                        updateVisibility(
                            true,
                            false,
                            binding.specialGiftBoxGrateButton,
                            binding.specialGiftBoxXpCardView,
                            binding.specialGiftBoxXpCardTextView
                        )
                        binding.specialGiftBoxXpCardTextView.text = text
                    }
                }
            }
        }

    }

    fun setProgressVisible(visible: Boolean) {
        binding?.apply {
            // The progress view is checked for null separately, so a layout without it is left
            // unchanged.
            specialGiftBoxProgressView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Audio is also stopped whenever a video first plays, so pausing and first play both
        // silence the shared player.
        AudioPlayer.stop()
    }

    override fun onDestroyView() {
        removeBackPressCallback(backPressCallback)
        // The player is released here and only recreated by the next onViewCreated.
        exoPlayer.a()
        super.onDestroyView()
    }

    fun finishWithResult(result: GoldenGiftBoxResult) {
        // The result is written to the previous back-stack entry under this key, where the caller
        // reads it.
        setSavedStateHandleValueForPreviousEntry("GOLDEN_GIFT_BOX_RESULT_KEY", result)
        // Disabled before popping so the blocking callback does not absorb the navigation.
        backPressCallback.isEnabled = false
        findNavController().m()
    }

    override fun setBinding(binding: Any?) {
        // The nullable cast also accepts null, which clears the stored binding.
        this.binding = binding as GoldenGiftBoxBinding?
    }

    private class BackPressCallback : OnBackPressedCallback(true) {

        /**
         * Does nothing, so a system back press is absorbed while the callback is enabled.
         */
        override fun handleOnBackPressed() = Unit
    }

    private inner class PlayerEventListener : p0_2.e_2 {

        override fun a0(
            oldPosition: p0_2.f_2,
            newPosition: p0_2.f_2,
            reason: Int
        ) {
            // Only reason 0 refreshes; every other reason is ignored.
            if (reason == 0) {
                refreshPlayback()
            }
        }

        /**
         * This callback refreshes unconditionally.
         */
        override fun P() {
            refreshPlayback()
        }
    }

}
