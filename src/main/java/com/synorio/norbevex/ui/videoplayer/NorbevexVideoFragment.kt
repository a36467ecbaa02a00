/*
 * Plays a winner's video at double speed in an ExoPlayer view, under a panel with the winner's
 * avatar, name, win date and a coin counter. VideoViewModel drives the screen. The navigation
 * arguments are pushed into it before the player is built, and the player's end and first-frame
 * events are reported back to it. The view model answers through popups and an action channel,
 * which the fragment turns into navigation or sharing. When the current user won, the end of
 * playback rains confetti and shows sparkles, and the view model is told of the end 3.5 seconds
 * later.
 */
package com.synorio.norbevex.ui.videoplayer

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import callbacks.disableCallback

import com.synorio.norbevex.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

import confetti.BitmapParticleGenerator
import confetti.ConfettiAnimator
import confetti.ConfettiDefaults
import confetti.ConfettiOrigin
import confetti.ConfettiPaints

import app.ui.binding2.FragmentNorbevexVideoBinding
import com.google.android.play.core.assetpacks.a1_2
import app.norbevex.createErrorPopup
import app.norbevex.StringResources
import com.synorio.norbevex.model.local.VideoScreenState

import io.reactivex.Completable

import kotlin.math.tan

import kotlinx.coroutines.launch

import app.machine.state.MachineState

import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely

import app.norbevex.getDimension2 as commonGetDimension

import app.rx.util.delayInMillis

import app.prize2.ActionNorbevexVideoFragmentToRegularMachineFragment
import app.prize2.BackPressedAction
import app.prize2.CopyVideoUrlAction
import app.prize2.HiltBindingFragment
import app.prize2.NorbevexVideoFragmentArgs

class NorbevexVideoFragment : HiltBindingFragment<FragmentNorbevexVideoBinding, VideoViewModel>() {
    override val viewModel: VideoViewModel by viewModels()

    private val navArgs: NorbevexVideoFragmentArgs by navArgs()

    override fun getPresenter() = MachineState.Paused

    private val zeroPadding = commonGetDimension(R.dimen.common_0dp).toInt()
    private val commonPadding = commonGetDimension(R.dimen.common_20dp).toInt()

    /**
     * Set in onCreateView and cleared in unbindViews. Every use goes through binding?., so player
     * callbacks or delayed work that arrive after the view is gone do nothing.
     */
    var binding: FragmentNorbevexVideoBinding? = null

    /**
     * This one instance is added in initPlayer and removed in onDestroyView. The same object must
     * be passed to both calls for the removal to take effect.
     */
    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only STATE_ENDED is handled. Buffering, ready and idle transitions are ignored.
            when (playbackState) {
                Player.STATE_ENDED -> {
                    // Whether to celebrate is decided against the id of the user watching, not the
                    // id stored in the arguments.
                    val shouldShowYouWinAnimation = navArgs.userVideoModel.shouldShowYouWinAnimation(
                        viewModel.currentUserId()
                    )
                    if (shouldShowYouWinAnimation) {
                        binding?.let { showWinEffect(it) }
                        // The 3500 ms delay lets the confetti and sparkles play before the view
                        // model reacts to the end, for example by queueing its end-of-video popup.
                        // Both paths then make the same two calls.
                        Completable.complete()
                            .delayInMillis(3500L)
                            .doOnComplete {
                                // false marks a natural end of playback, as opposed to the true
                                // the back callback passes. finished is set only after the view
                                // model has handled the end.
                                viewModel.handleVideoFinished(false)
                                viewModel.finished = true
                            }
                            .subscribe({ }, { })
                            .let { a1_2.addDisposable(it, viewModel.disposables) }
                    } else {
                        viewModel.handleVideoFinished(false)
                        viewModel.finished = true
                    }
                }
            }
        }

        // finished is reset here, so a video that renders again counts as unfinished. prepare() in
        // initPlayer only buffers, because an ExoPlayer's playWhenReady starts false. Playback
        // begins only once the first frame is on screen, and the loading spinner is hidden at the
        // same moment.
        override fun onRenderedFirstFrame() {
            viewModel.finished = false
            viewModel.initPrizesCollision()
            binding?.run {
                videoLoadingProgress.visibility = View.GONE
                videoView.player?.playWhenReady = true
            }
        }
    }

    /**
     * The callback is enabled from construction. It is tied to viewLifecycleOwner in
     * setupBackButtonIntercept, so it stops intercepting when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The screen is left only when handleVideoFinished(true) returns true. Otherwise the
            // back press is consumed and the view model's popup or action decides.
            if (viewModel.handleVideoFinished(true)) {
                // The callback is disabled before navigating up, so a second press during the
                // transition does not ask the view model again.
                isEnabled = false
                findNavControllerSafely(false)?.navigateUp()
            }
        }
    }

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentNorbevexVideoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * The player is reached through binding, so this has to run while binding still holds the
     * view. The listener is removed before release() so the released player cannot call back into
     * the fragment.
     */
    override fun onDestroyView() {
        disableCallback(backPressedCallback)
        (binding?.videoView?.player as? ExoPlayer)?.apply {
            removeListener(playerListener)
            release()
        }

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The back intercept is registered first. The view model gets its arguments and the player
        // is built before any observer starts delivering state.
        setupBackButtonIntercept()
        setupInitialData()
        setupDataBinding()
    }

    private fun setupBackButtonIntercept() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    /**
     * Observes the view model's data
     */
    private fun setupDataBinding() {
        val videoViewModel = viewModel

        // This collection follows the view's lifecycle, not the fragment's. binding?.run makes the
        // updates no-ops while binding is null.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted coin count replaces the counter text and makes the coin image visible.
            videoViewModel.coins.collect { coins -> updateCoinsCounter(coins) }
        }

        // common loading follows the view model's loading state
        videoViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding?.run { progressView.isVisible = isLoading }
        }

        // Error popup dialog
        videoViewModel.error.observe(viewLifecycleOwner) { error ->
            showPopup(createErrorPopup(error.message.orEmpty(), "video_error"))
        }

        // The popups the view model queues (the end-of-video popup) show over the video.
        videoViewModel.popupQueue.observe(viewLifecycleOwner) { it.take(false)?.let { (popup, onClick) -> showPopupWithCallback(popup, onClick) } }

        // The popups' outcomes: leave the video, play its machine, or share it.
        viewLifecycleOwner.lifecycleScope.launch {
            // The actions are collected only while the view is at least STARTED. Navigation
            // therefore never happens while the screen is stopped, and collection resumes when it
            // is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoViewModel.actionChannel.collect { action ->
                    when (action) {
                        // Dismiss navigates up directly and does not go through the back callback,
                        // so handleVideoFinished is not called again.
                        VideoAction.Dismiss -> findNavControllerSafely(false)?.navigateUp()
                        is VideoAction.PlayMachine -> navigateSafely(ActionNorbevexVideoFragmentToRegularMachineFragment(action.machineModel))
                        is VideoAction.Share -> navigationViewModel.updateValue(navigationViewModel.navigationChannel, action.shareAction)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * initPlayer runs last because it reads viewModel.pendingRequest, which it needs after the
     * arguments have reached the view model.
     */
    private fun setupInitialData() {
        parseArguments()
        initInfoPanel()
        viewModel.loadPrize()
        initPlayer()
    }

    private fun parseArguments() {
        viewModel.apply {
            setVideoUrl(navArgs.userVideoModel.url)
            setScreenState(navArgs.userVideoModel.videoScreenState)
            setShareLink(navArgs.userVideoModel.sharableUrl)

            userPrizeId = navArgs.userVideoModel.userPrizeId
            gameSessionId = navArgs.userVideoModel.gameSessionId
            userId = navArgs.userVideoModel.userId

            // A missing prizeId becomes an empty token through orEmpty() rather than a null.
            setPrizeSessionToken(navArgs.userVideoModel.prizeId.orEmpty())
            setMachinePrizeString(navArgs.userVideoModel.machineModel)
        }
    }

    private fun initPlayer() {
        // Without a binding no player is created at all.
        val playerView = binding?.videoView ?: return
        // RESIZE_MODE_ZOOM fills the whole view and crops the video wherever its aspect ratio
        // differs from the view's.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

        val exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            // With a speed of 2f, a 20-second clip plays in about 10 seconds.
            val playbackSpeed = 2f
            playbackParameters = PlaybackParameters(playbackSpeed)
            addListener(playerListener)

            // With no pendingRequest, setMediaSource and prepare() are skipped. The player is
            // still attached but stays idle, no first frame renders, and the loading spinner stays
            // visible.
            setMediaSource(viewModel.pendingRequest ?: return@apply)
            prepare()
        }

        // With auto-show off, the controller is shown once here and is not reshown automatically
        // when playback starts, pauses or ends.
        playerView.controllerAutoShow = false
        playerView.showController()
        playerView.player = exoPlayer
    }

    private fun initInfoPanel() {
        binding?.run {
            videoAvatar.setBackground(R.drawable.video_profile_background)
            videoAvatar.setAvatar(navArgs.userVideoModel.avatar)
            videoWinnerName.text = navArgs.userVideoModel.userName

            val formatDateLong = viewModel.dateFormat.format(navArgs.userVideoModel.winTimestamp)
            videoWinDate.text = formatDateLong

            val shouldShowWinnerTitle = navArgs.userVideoModel.shouldShowWinnerTitle(viewModel.currentUserId())
            // INVISIBLE rather than GONE keeps the title's space, so the panel layout does not
            // shift for other users' videos.
            videoWinnerTitle.visibility = if (shouldShowWinnerTitle) View.VISIBLE else View.INVISIBLE

            // The copy button shows only for the user's own videos (CopyUrl); it copies the link and user id.
            actionButton.buttonPressableText = StringResources.localized("video_preview_copy_button_title")
            actionButton.setOnButtonPressedListener(CopyVideoUrlAction(this@NorbevexVideoFragment))
            actionButton.isVisible = navArgs.userVideoModel.videoScreenState is VideoScreenState.CopyUrl
            // The back button goes the way of the system back (the screen's back callback).
            backImageContainer.setOnClickListener { BackPressedAction(this@NorbevexVideoFragment)(Unit) }
        }
    }

    private fun setupCoinsPanel(show: Boolean) {
        binding?.run {
            playCoinImage.isVisible = show
        }
    }

    /**
     * Every update also makes the coin image visible. setupCoinsPanel is only ever called with
     * true here, so the image is never hidden again.
     */
    private fun updateCoinsCounter(coins: Int) {
        binding?.run {
            playCoinTitle.text = coins.toString()
            setupCoinsPanel(true)
        }
    }

    /**
     * Rains confetti over the main container and shows the you-win sparkles
     */
    private fun showWinEffect(binding: FragmentNorbevexVideoBinding) {

        // Each of these five colors gets three shapes, which gives 15 particle bitmaps.
        val colors = intArrayOf(
            Color.YELLOW,
            Color.GREEN,
            Color.MAGENTA,
            Color.RED,
            Color.BLUE
        )

        val container = binding.mainContainer
        ConfettiDefaults(container)
        val origin = ConfettiOrigin(
            -ConfettiDefaults.confettiSize,
            container.width,
            -ConfettiDefaults.confettiSize
        )
        val context = container.context
        val size = ConfettiDefaults.confettiSize

        // a circle, a square and a triangle for every color
        val bitmaps = ArrayList<Bitmap>()
        for (color in colors) {
            val circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val circleCanvas = Canvas(circle)
            // One shared paint is used for every shape, so its color is set again before each
            // draw.
            val paint = ConfettiPaints.paint
            paint.color = color
            val sizeF = size.toFloat()
            // A radius of half the bitmap size, centred at (radius, radius), makes the circle
            // touch all four edges.
            val radius = sizeF / 2f
            circleCanvas.drawCircle(radius, radius, radius, paint)
            bitmaps.add(circle)

            val square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val squareCanvas = Canvas(square)
            paint.color = color
            // The square path covers the whole bitmap from (0,0) to (size,size).
            val squarePath = Path()
            squarePath.moveTo(0f, 0f)
            squarePath.lineTo(sizeF, 0f)
            squarePath.lineTo(sizeF, sizeF)
            squarePath.lineTo(0f, sizeF)
            squarePath.close()
            squareCanvas.drawPath(squarePath, paint)
            bitmaps.add(square)

            val triangle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val triangleCanvas = Canvas(triangle)
            paint.color = color
            val trianglePath = Path()
            // The triangle's corners are (0,0), (size,offset) and (offset,size). They are
            // symmetric about the bitmap's diagonal.
            val offset = tan(0.26179939560137916).toFloat() * sizeF
            trianglePath.moveTo(0f, 0f)
            trianglePath.lineTo(sizeF, offset)
            trianglePath.lineTo(offset, sizeF)
            trianglePath.close()
            triangleCanvas.drawPath(trianglePath, paint)
            bitmaps.add(triangle)
        }

        // All 15 bitmaps are handed to the generator, with the count equal to the list size.
        val generator = BitmapParticleGenerator(bitmaps, bitmaps.size)
        val confetti = ConfettiAnimator(context, generator, origin, container)
        // With a base horizontal velocity of zero, any sideways drift comes only from the random
        // deviation. The vertical deviation reuses the horizontal one.
        confetti.velocityX = 0f
        confetti.velocityDeviationX = ConfettiDefaults.slowVelocity / 1000f
        confetti.velocityY = ConfettiDefaults.normalVelocity / 1000f
        confetti.velocityDeviationY = confetti.velocityDeviationX
        confetti.initialRotation = 180
        confetti.initialRotationDeviation = 180
        confetti.rotationalAcceleration = 0.00036f
        confetti.rotationalAccelerationDeviation = 0.00018f
        confetti.targetRotationalVelocity = 0.36f
        confetti.targetRotationalVelocityDeviation = 0f
        confetti.numInitialCount = 0
        // With a Long.MAX_VALUE duration, emission never ends on its own time. The two rate values
        // are reciprocals: 1 / 0.05 = 20.
        confetti.emissionDuration = Long.MAX_VALUE
        confetti.emissionRate = 0.05f
        confetti.emissionRateInverse = 20f
        confetti.animate()
        confetti.animate()

        // show animation
        binding.run {
            youWonView.run {

                this.isVisible = true

                // The sparkles are staggered by index. Sparkle 0 starts after 100 ms, sparkle 1
                // after 200 ms, sparkle 2 after 300 ms, and so on.
                sparkleIds.forEachIndexed { index, sparkleId ->
                    val delay = 100L
                    val startDelay = delay * (index + 1)
                    //  Show sparkle
                    val view: ImageView = requireViewById(sparkleId)

                    val scaleXName = "scaleX"
                    val scaleYName = "scaleY"
                    val alphaName = "alpha"

                    // Both axes grow from 10% to full size while alpha goes from 0 to 1. All three
                    // holders run in one animator, so they stay in step.
                    val scaleXHolder = PropertyValuesHolder.ofFloat(scaleXName, 0.1f, 1.0f)
                    val scaleYHolder = PropertyValuesHolder.ofFloat(scaleYName, 0.1f, 1.0f)
                    // Do animation together
                    val alphaHolder = PropertyValuesHolder.ofFloat(alphaName, 0f, 1f)

                    ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, alphaHolder).apply {
                        duration = 500L
                        this.startDelay = startDelay
                        repeatCount = 20
                        repeatCount = 2
                        start()
                    }
                }

                // The win sound starts right away, while each sparkle still waits for its start
                // delay.
                soundManager.playWin()
            }
        }
    }
}
