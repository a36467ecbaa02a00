/*
 * A game control panel view that inflates its layout, gathers the child views into a
 * ChatPanelBinding and styles them with images from a MachineViewDrawables instance. Callers then
 * drive it from outside: setGameMode and setGameState pick the coin slot image, timer visibility,
 * timer text and timer color. showGoldenOffer switches it into a golden look with a circular
 * reveal, a particle frame sequence and staggered light pulses. The golden flag and gameMode field
 * are shared state: golden picks white or blue for the normal timer color, and gameMode gates
 * whether queue positions are shown.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel.bounded

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.animation.addStartEndListener
import app.binding.machine.ChatPanelBinding
import ui.callbacks.CircularRevealListener
import ui.callbacks.ControlPanelLockCallback
import ui.callbacks.HideImageFunction
import ui.callbacks.LaunchPanelEventFunction
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.feature.machine.api.CameraPosition
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.BradeRaOfferInfoModel
import com.synorio.norbevex.feature.machine.ui.MainButton
import com.synorio.norbevex.util.view.game.ChatView
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView
import com.synorio.norbevex.ui.control_button.ControlButton
import com.synorio.norbevex.ui.control_button.ControlState
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import ui.emoji.EmojiAdapter
import app.animation.playSequence
import app.machineview.frames.MachineViewFrames
import app.glide.ConstantTrueSupplierB
import app.glide.ImageLoader
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.machinebutton.InjectableView
import app.prefs.ProgressPrefs
import scopes.CoroutineScopes
import app.machineview.MachineViewDrawables
import app.controlpanel.TimerColor
import app.ui.util.GrayscaleFilters
import app.ui.util.ScheduledAnimator
import app.ui.util.getSessionTimeText
import app.ui.util.getViewColor
import app.ui.util.setVisibilityState

class BoundedControlPanel(context: Context, attrs: AttributeSet?) : InjectableView(context, attrs, 0, 3) {
    lateinit var gamePrefs: ProgressPrefs
    lateinit var soundManager: SoundManager

    /**
     * Set only through setGolden; setNormalTimerColor reads it, so it must be set before any color
     * refresh that should show the golden palette.
     */
    private var golden = false
    val binding: ChatPanelBinding
    private var gameMode: GameMode = GameMode.InitialMode
    /**
     * Derived from the skin layout's visibility, so the golden effects count as started exactly
     * when that layout is shown.
     */
    private val goldenIsVisible: Boolean
        get() = binding.machineSkinLayout.isVisible
    var remainingTime: Long
    private val machineStyles = MachineViewDrawables()
    /**
     * Public stream of panel events for callers to collect.
     */
    val eventFlow = MutableSharedFlow<ControlPanelEvent>()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_bounded_machine_control_panel, this, false)
        addView(view)
        val buyImage = view.requireChildView<ControlButton>(R.id.buyImage)
        val chatView = view.requireChildView<ChatView>(R.id.chatView)
        val coinSlotImage = view.requireChildView<ImageView>(R.id.coinSlotImage)
        // Guideline lookups keep no reference; they only make inflation fail early if the layout
        // lacks these ids.
        view.requireChildView<Guideline>(R.id.coinSlotOverlayGuideline)
        val controlBackgroundImage = view.requireChildView<ImageView>(R.id.controlBackgroundImage)
        view.requireChildView<Guideline>(R.id.controlButtonHorizontalGuideline)
        view.requireChildView<Guideline>(R.id.controlInfoVideoHorizontalGuideline)
        val firstSpacer = view.requireChildView<View>(R.id.firstSpacer)
        val fourthSpacer = view.requireChildView<View>(R.id.fourthSpacer)
        val machineSkinLayout = view.requireChildView<MachineControlSkinView>(R.id.machine_skin_layout)
        val machineSnapshotImageView = view.requireChildView<ImageView>(R.id.machineSnapshotImageView)
        val machineViewParticlesTransitionEffect =
            view.requireChildView<ImageView>(R.id.machine_view_particles_transition_effect)
        val prizeImage = view.requireChildView<ImageView>(R.id.prizeImage)
        val prizeInfoBackgroundImage = view.requireChildView<ImageView>(R.id.prizeInfoBackgroundImage)
        val prizeInfoOverlayImage = view.requireChildView<ImageView>(R.id.prizeInfoOverlayImage)
        val mainButton = view.requireChildView<MainButton>(R.id.regular_main_button)
        val secondSpacer = view.requireChildView<View>(R.id.secondSpacer)
        view.requireChildView<Guideline>(R.id.slotHorizontalGuideline)
        val switchImage = view.requireChildView<ControlButton>(R.id.switchImage)
        val thirdSpacer = view.requireChildView<View>(R.id.thirdSpacer)
        val timerTitle = view.requireChildView<OutlineTextView>(R.id.timerTitle)
        val timerTitleBackground = view.requireChildView<ImageView>(R.id.timerTitleBackground)
        val videoBackgroundImage = view.requireChildView<ImageView>(R.id.videoBackgroundImage)
        val videoBackgroundOverlayImage = view.requireChildView<ImageView>(R.id.videoBackgroundOverlayImage)
        val videoInfoOverlayImage = view.requireChildView<ImageView>(R.id.videoInfoOverlayImage)
        binding = ChatPanelBinding(
            view as ConstraintLayout,
            buyImage,
            chatView,
            coinSlotImage,
            controlBackgroundImage,
            firstSpacer,
            fourthSpacer,
            machineSkinLayout,
            machineSnapshotImageView,
            machineViewParticlesTransitionEffect,
            prizeImage,
            prizeInfoBackgroundImage,
            prizeInfoOverlayImage,
            mainButton,
            secondSpacer,
            switchImage,
            thirdSpacer,
            timerTitle,
            timerTitleBackground,
            videoBackgroundImage,
            videoBackgroundOverlayImage,
            videoInfoOverlayImage
        )
        binding.prizeImage.setImageResource(R.drawable.gift_box_purple)
        ImageLoader.loadImage(binding.coinSlotImage, machineStyles.getExtra())
        ImageLoader.loadImage(binding.controlBackgroundImage, machineStyles.getSource())
        ImageLoader.loadImage(binding.prizeInfoBackgroundImage, machineStyles.peekValue())
        ImageLoader.loadImage(binding.prizeInfoOverlayImage, R.drawable.machine_view_prize_info_background)
        ImageLoader.loadImage(binding.videoBackgroundImage, machineStyles.getKey1())
        ImageLoader.loadImage(binding.videoBackgroundOverlayImage, R.drawable.machine_view_grey_video_overlay)
        ImageLoader.loadImage(binding.videoInfoOverlayImage, R.drawable.machine_view_video_overlay)
        // Only the video info overlay gets the grayscale filter.
        GrayscaleFilters.setGrayscale(binding.videoInfoOverlayImage, true)
        binding.mainButton.skin = machineStyles.getCursor()
        binding.buyImage.apply {
            skin = machineStyles.getNext()
            // The buy button starts disabled.
            advanceState(ControlState.Disabled)
        }
        binding.switchImage.apply {
            behavior = ControlPanelLockCallback(this@BoundedControlPanel)
            skin = machineStyles.getTail()
        }
        // Reads the injected gamePrefs, so it must be assigned before this init block runs, or
        // Kotlin throws UninitializedPropertyAccessException.
        remainingTime = gamePrefs.getGameDuration()
    }

    // Finds a required child view of the inflated layout, failing with its resource name when absent.
    private fun <T : View> View.requireChildView(id: Int): T =
        @Suppress("UNCHECKED_CAST")
        (ViewBindings.findChildViewById<View>(this, id) as T?)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Shows or hides the timer text and its circular background together.
     */
    fun setTimerVisible(binding: ChatPanelBinding, visible: Boolean) {
        setVisibilityState(visible, true, binding.timerTitle, binding.timerTitleBackground)
    }

    /**
     * Uses the same coin slot image and hidden timer as setInitialMode; setGameMode uses this for
     * DisabledMode and AlmostFinishedMode.
     */
    private fun setDisabledMode(binding: ChatPanelBinding) {
        ImageLoader.loadImage(binding.coinSlotImage, machineStyles.getExtra())
        setTimerVisible(binding, false)
    }

    private fun setInitialMode(binding: ChatPanelBinding) {
        ImageLoader.loadImage(binding.coinSlotImage, machineStyles.getExtra())
        setTimerVisible(binding, false)
    }

    /**
     * Normal, non-warning timer color: white while golden is set, blue otherwise. setGameState
     * uses red instead once remainingTime is at most 5.
     */
    private fun setNormalTimerColor(binding: ChatPanelBinding) {
        if (golden) {
            setTimerColor(binding, TimerColor.WHITE)
        } else {
            setTimerColor(binding, TimerColor.BLUE)
        }
    }

    /**
     * Starts the golden effect layers once. If the skin layout is already visible it does nothing,
     * so repeated calls do not stack animators.
     */
    fun startGoldenEffects(binding: ChatPanelBinding) {
        if (!goldenIsVisible) {
            binding.machineSkinLayout.apply {
                isVisible = true
                val effect = this.binding.foregroundEffectView
                effect.isVisible = true
                val bgEffect = this.binding.backgroundEffectView
                bgEffect.isVisible = true

                val scheduler = ScheduledAnimator()

                // Five pairs of left and right light sparks pulse in order from index 4 down to 0,
                // each pair offset by a growing stagger delay, which makes the lights ripple in
                // sequence.
                bgEffect.binding.apply {
                    bgEffect.addPulseAnimators(
                        scheduler,
                        0,
                        machineViewControlPanelGoldenRightLight4Spark,
                        machineViewControlPanelGoldenLeftLight4Spark
                    )
                    bgEffect.addPulseAnimators(
                        scheduler,
                        bgEffect.staggerStep,
                        machineViewControlPanelGoldenRightLight3Spark,
                        machineViewControlPanelGoldenLeftLight3Spark
                    )
                    bgEffect.addPulseAnimators(
                        scheduler,
                        bgEffect.staggerDelayTwo,
                        machineViewControlPanelGoldenRightLight2Spark,
                        machineViewControlPanelGoldenLeftLight2Spark
                    )
                    bgEffect.addPulseAnimators(
                        scheduler,
                        bgEffect.staggerDelayThree,
                        machineViewControlPanelGoldenRightLight1Spark,
                        machineViewControlPanelGoldenLeftLight1Spark
                    )
                    bgEffect.addPulseAnimators(
                        scheduler,
                        bgEffect.staggerDelayFour,
                        machineViewControlPanelGoldenRightLight0Spark,
                        machineViewControlPanelGoldenLeftLight0Spark
                    )
                }

                // The scheduler runs in the coroutine scope tied to the background effect view; if
                // no scope is found, the pulses are set up but never started.
                CoroutineScopes.scopeOf(bgEffect)?.launch {
                    scheduler.start()
                }
            }
        }
    }

    /**
     * setGolden(true) runs first so later timer color refreshes use white. The reveal and
     * particles only play when animate is true and the golden layout is not yet visible. Prices
     * are updated in every case.
     */
    fun showGoldenOffer(goldenOfferInfoModel: BradeRaOfferInfoModel, originalPrice: String?, animate: Boolean) {
        setGolden(true)
        if (animate) {
            if (!goldenIsVisible) {
                soundManager.playGoldenIntro()
                val listener = LaunchPanelEventFunction(this)
                val skinLayout = binding.machineSkinLayout
                // A circular reveal needs real width and height, so it only runs now if the layout
                // is laid out and no new layout is pending; otherwise CircularRevealListener is
                // attached to start it after the next layout change.
                if (ViewCompat.isLaidOut(skinLayout) && !skinLayout.isLayoutRequested) {
                    // The center sits 4 heights to the left of the view, at two thirds of its
                    // height (integer math: height 300 gives y 200). The start radius of 4 heights
                    // reaches just to the left edge at that row, and the end radius adds 2 widths
                    // so the circle sweeps past the right edge.
                    val anim = ViewAnimationUtils.createCircularReveal(
                        binding.machineSkinLayout,
                        -skinLayout.height * 4,
                        skinLayout.height / 3 * 2,
                        skinLayout.height * 4f,
                        skinLayout.height * 4f + skinLayout.width * 2f
                    )
                    anim.duration = 2300
                    anim.interpolator = LinearInterpolator()
                    // LaunchPanelEventFunction for this panel runs only when the reveal ends.
                    anim.addStartEndListener(onEnd = listener)
                    anim.start()
                } else {
                    skinLayout.addOnLayoutChangeListener(
                        CircularRevealListener(
                            binding,
                            listener
                        )
                    )
                }
                val particles = binding.machineViewParticlesTransitionEffect!!
                particles.visibility = View.VISIBLE
                // Each frame gets 30 ms, so a 20 frame sequence plays over 600 ms.
                // HideImageFunction is built for the particle view and passed as the last
                // argument.
                particles.playSequence(
                    MachineViewFrames.bradeRaParticleFrames,
                    30L * MachineViewFrames.bradeRaParticleFrames.size,
                    0L,
                    ConstantTrueSupplierB,
                    HideImageFunction(particles)
                )
                // Runs right after the reveal starts and makes the skin layout visible, which also
                // blocks this branch from running again.
                startGoldenEffects(binding)
            }
        } else {
            // Without animation the effects still start, still guarded by the visibility check
            // inside startGoldenEffects.
            startGoldenEffects(binding)
        }
        binding.machineSkinLayout.apply {
            priceText = goldenOfferInfoModel.priceFormatted
            originalPriceText = originalPrice
            updatePrices()
        }
    }

    fun setChatAdapter(adapter: EmojiAdapter) {
        binding.chatView.setAdapter(adapter)
    }

    fun setChatVisibility(isVisible: Boolean) {
        // Hidden chat uses INVISIBLE, not GONE, so it keeps its space in the layout.
        binding.chatView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setGameMode(gameMode: GameMode) {
        // Stored before dispatch because setQueuePosition returns early unless the stored mode is
        // QueueMode.
        this.gameMode = gameMode
        binding.mainButton.onGameMode(gameMode)
        binding.machineSkinLayout.setGameMode(gameMode)
        // QueueMode shows a yellow timer holding the queue position. InitialMode, DisabledMode and
        // AlmostFinishedMode hide the timer. PlayMode changes the panel only for
        // RIGHT_DOWN_ACTION; any other mode or action still reaches the main button and skin
        // layout, but the rest of the panel is left unchanged.
        if (gameMode is GameMode.QueueMode) {
            setQueuePosition(gameMode.positionInQueue)
            ImageLoader.loadImage(binding.coinSlotImage, machineStyles.getLabel())
            setTimerVisible(binding, true)
            setTimerColor(binding, TimerColor.YELLOW)
        } else if (gameMode == GameMode.InitialMode) {
            setInitialMode(binding)
        } else if (gameMode == GameMode.DisabledMode || gameMode == GameMode.AlmostFinishedMode) {
            setDisabledMode(binding)
        } else if (gameMode is GameMode.PlayMode && gameMode.action == GameAction.RIGHT_DOWN_ACTION) {
            setPlayMode(binding)
        }
    }

    /**
     * State 0 is paused, 1 refreshes the countdown text, 2 applies play mode; other values only
     * clear the paused flag on both main buttons.
     */
    fun setGameState(state: Int) {
        binding.mainButton.gamePaused = state == 0
        binding.machineSkinLayout.mainButton.gamePaused = state == 0
        when (state) {
            0 -> {
                setTimerColor(binding, TimerColor.YELLOW)
                binding.timerTitle.text = a1_2.localizedString("machine_paused_title")
            }

            1 -> {
                binding.timerTitle.text = getSessionTimeText(remainingTime)
                // The red warning covers the last 5 units of remainingTime, so 6 shows the normal
                // color and 5 shows red.
                if (remainingTime <= 5) {
                    setTimerColor(binding, TimerColor.RED)
                } else {
                    setNormalTimerColor(binding)
                }
            }

            2 -> {
                setPlayMode(binding)
            }
        }
    }

    fun setCameraPosition(cameraPosition: CameraPosition) {
        binding.mainButton.cameraPosition = cameraPosition
    }

    fun setGolden(isGolden: Boolean) {
        golden = isGolden
    }

    /**
     * Takes a zero-based index and shows it one-based, never below 1: index 2 shows 3, and index
     * -1 or lower shows 1. Ignored outside QueueMode.
     */
    fun setQueuePosition(index: Int) {
        if (gameMode !is GameMode.QueueMode) return
        val position = index + 1

        binding.timerTitle.text = a1_2.queuePositionText((if (position >= 1) position else 1))
    }

    fun setTimerColor(
        binding: ChatPanelBinding,
        color: TimerColor
    ) {
        // A timer color sets both the circle background resource and the text color, so the two
        // always change together.
        ImageLoader.loadCircleResource(color.circleRes, binding.timerTitleBackground)
        binding.timerTitle.setTextColor(getViewColor(color.colorRes))
    }

    /**
     * Play mode shows the label coin slot image and a visible timer in the normal color;
     * setGameMode and setGameState state 2 both use it.
     */
    fun setPlayMode(
        binding: ChatPanelBinding
    ) {
        ImageLoader.loadImage(binding.coinSlotImage, machineStyles.getLabel())
        setTimerVisible(binding, true)
        setNormalTimerColor(binding)
    }
}
