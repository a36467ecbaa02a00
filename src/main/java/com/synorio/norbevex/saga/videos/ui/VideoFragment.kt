/*
 * Shows one saga video passed in through navigation arguments. It fills the header from the video,
 * builds a progressive media source for the video's URL and gives it to a new ExoPlayer that plays
 * at double speed with its controls hidden. A shared player listener starts playback once the
 * first frame renders. When a qualifying video ends, the listener cycles the main container's
 * colours and staggers sparkle animations. The player and listener are set up in onViewCreated and
 * released in onDestroyView.
 */
package com.synorio.norbevex.saga.videos.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import animation.ColorAnimator
import base.BaseFragment
import com.synorio.norbevex.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import databinding.FragmentSagaVideoBinding
import localization.Localization as LocalizationManager
import media.SourceFactories
import toolbar.ToolbarType
import videos.CopyUrlListener
import videos.VideoFragmentArgs
import videos.VideoStateObserver
import com.synorio.norbevex.saga.videos.ui.VideoViewModel

class VideoFragment : BaseFragment<FragmentSagaVideoBinding>(R.layout.fragment_saga_video) {

    /**
     * The video argument is read when the view is created and again each time playback reaches its
     * end state.
     */
    private val args by navArgs<VideoFragmentArgs>()

    /**
     * Reads the nullable binding field, so callbacks that arrive after the view is destroyed
     * change nothing.
     */
    private val playerListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            viewModel.onVideoEnded()
            // Playback starts here rather than in onViewCreated, where the player is only
            // prepared, so the video starts once its first frame is rendered.
            binding?.sagaVideoView?.player?.playWhenReady = true
        }

        override fun onPlaybackStateChanged(state: Int) {
            // Other playback states, and ended videos that do not qualify, leave the view
            // unchanged.
            if (state == Player.STATE_ENDED && args.video.shouldShowYouWinAnimation()) {
                binding?.apply {
                    ColorAnimator.of(
                        sagaVideoMainContainer,
                        intArrayOf(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE)
                    ).build().start()
                    sagaVideoYouWonView.visibility = View.VISIBLE
                    // Each sparkle starts 100 ms after the previous one
                    var startDelayCounter = 0L
                    sagaVideoYouWonView.sparkles.forEach {
                        // The counter is raised before it is used, so the first sparkle waits 100
                        // ms and the third waits 300 ms.
                        startDelayCounter += 100L
                        ObjectAnimator.ofPropertyValuesHolder(
                            it,
                            PropertyValuesHolder.ofFloat("scaleX", 0.1f, 1f),
                            PropertyValuesHolder.ofFloat("scaleY", 0.1f, 1f),
                            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
                        ).apply {
                            duration = 500
                            startDelay = startDelayCounter
                            repeatCount = 20
                            repeatCount = 2
                            start()
                        }
                    }
                }
            }
        }
    }

    override val viewModel: VideoViewModel by viewModels()
    override var binding: FragmentSagaVideoBinding? = null
    override val toolbarType = ToolbarType.VIDEO

    override fun onDestroyView() {
        (binding?.sagaVideoView?.player as SimpleExoPlayer?)?.run {
            removeListener(playerListener)
            release()
        }
        // The player is released before the superclass teardown, while the binding field still
        // refers to the view.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The field keeps a copy of the binding because the listener and onDestroyView read it
        // later.
        val binding = FragmentSagaVideoBinding.bind(view).also { this.binding = it }

        val video = args.video

        binding.sagaVideoAvatar.apply {
            setBackground(R.drawable.video_profile_background)
            setAvatarUrl(video.avatar)
        }
        binding.sagaVideoWinnerName.text = video.userName
        binding.sagaVideoWinDate.text = viewModel.convertMilisToDate(video.winTimestamp)
        viewModel.videoUri = Uri.parse(video.url)
        // The media source is stored on the view model and is only built when a URI is present.
        viewModel.videoUri?.let {
            viewModel.mediaSource = ProgressiveMediaSource.Factory(SourceFactories.dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(it))
        }
        binding.sagaVideoWinnerTitle.visibility = if (video.isWin) View.VISIBLE else View.INVISIBLE
        // GONE removes the copy button's space from the layout, while the title above uses
        // INVISIBLE, which keeps its space.
        binding.sagaVideoCopyUrl.visibility = if (video.isFromMachine) View.GONE else View.VISIBLE
        binding.sagaVideoCopyUrl.apply {
            setButtonPressableText(LocalizationManager.getString("video_preview_copy_button_title"))
            setOnButtonPressedListener(CopyUrlListener(this@VideoFragment))
        }
        binding.sagaVideoView.apply {
            this.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            val playerPlayerBuilder = SimpleExoPlayer.Builder(requireActivity())
            val player = playerPlayerBuilder.build()
            // Plays at double speed with normal pitch
            player.playbackParameters = PlaybackParameters(2f, 1f)
            player.addListener(playerListener)
            // Without a media source the player is never prepared, so no first frame renders and
            // playback never starts.
            viewModel.mediaSource?.let {
                player.setMediaSource(it)
                player.prepare()
            }
            setControllerAutoShow(false)
            hideController()
            setPlayer(player)
        }

        // Video state changes are observed only for the lifetime of this view.
        viewModel.videoState.observe(viewLifecycleOwner, BaseFragment.ActionObserver(VideoStateObserver(this)))
    }
}
