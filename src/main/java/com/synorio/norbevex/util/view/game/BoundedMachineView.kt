/*
 * Shows one machine's live video stream with its control panel, tooltips, ready-go animation,
 * countdown and loading overlay, and passes the player's and panel's events back to the caller.
 * bindMachine has to run before setStream, because setStream hands the player the videoListener
 * that only bindMachine assigns. Panel input reaches the caller through the clickListener and
 * moveListener fields. The coroutines that read them are started once, so a later bindMachine only
 * swaps the fields. Camera side and loading-text visibility are kept in fields that several
 * methods read and update.
 */
package com.synorio.norbevex.util.view.game

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.machine.SubmitPrizeAction
import app.animation.addEndAction
import app.machinebutton.InjectableView
import ui.emoji.EmojiAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.BradeRaOfferInfoModel
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.feature.machine.api.getCameraPosition
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel
import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import databinding.BoundedMachineBinding
import app.glide.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import app.controlpanel.ControlPanelAction
import app.prefs.FlagPrefs
import app.prefs.ProgressPrefs
import app.prefs.UserStore
import app.calls.MachineRepository2
import app.calls.StoreRepository
import app.stream.GameSessionManager
import rxview.clicks
import scope.viewLifecycleScope
import common.SoundManager
import app.latency.OverlayBinding
import app.latency.StreamListener
import app.latency.StreamModel
import app.norbevex.StringResources
import text.StringUtils
import text.containsText
import text.removeText
import text.replaceText
import app.controlpanel.TimerColor
import app.ui.util.getSessionTimeText
import app.ui.util.GrayscaleFilters
import app.ui.util.setVisibilityState
import watchers.WatchersPanelHelper
import java.lang.ref.WeakReference
import javax.inject.Inject

class BoundedMachineView : InjectableView {
    companion object {
        /**
         * The only state setGameState handles itself: it plays the sound, runs the submit callback
         * and shows the animation. Every state, this one included, is also passed to the control
         * panel.
         */
        private const val GAME_STATE_READY_GO = 2
    }

    @Inject
    lateinit var gameRepository: MachineRepository2
    @Inject
    lateinit var gamePrefs: ProgressPrefs
    @Inject
    lateinit var developerPrefs: FlagPrefs
    @Inject
    lateinit var userModelPrefs: UserStore
    @Inject
    lateinit var soundManager: SoundManager
    @Inject
    lateinit var storeRepository: StoreRepository

    val binding: BoundedMachineBinding
    /**
     * Kept so onDetachedFromWindow can remove their listeners, which stops the end actions from
     * changing visibility after the view leaves the window.
     */
    private val animators = ArrayList<ValueAnimator>()
    /**
     * The three callbacks below do nothing until bindMachine assigns them.
     */
    private var readyGoCallback: () -> Unit = {}
    private var clickListener: (event: ControlPanelEvent) -> Unit = {}
    private var moveListener: (action: GameAction) -> Unit = {}
    /**
     * The last known camera sides. updateCameraPosition falls back on them, so a caller that
     * changes one side keeps the other.
     */
    private var cameraFront: Boolean = true
    private var cameraRight: Boolean = true
    private var latencyMonitoring = false
    /**
     * Follows showOverlay. While it is false, ShowLoadingText updates the text but keeps it
     * hidden.
     */
    private var loadingTextVisible = false
    var playbackController: OverlayBinding? = null
    /**
     * Ensures the panel collectors are launched only once, however often bindMachine runs. Because
     * they read the listener fields at call time, a later bind's listeners still take effect.
     */
    private var readyGoStarted = false
    /**
     * Assigned only in bindMachine, so calling setStream first fails on an uninitialized property.
     */
    private lateinit var videoListener: StreamListener

    var startLatencyTime: Long = 0

    /**
     * setStream copies the current value into each new OverlayBinding, so a change here reaches
     * only the next stream.
     */
    var latencyListener: (Long) -> Unit

    private val controlPanel: BoundedControlPanel
        get() = binding.machineBoundedControlPanel

    val watchersPanelHelper: WatchersPanelHelper

    /**
     * Reads userModelPrefs while the object is being constructed, so the lateinit injections must
     * already be set when the super constructor returns. The layout is inflated unattached and
     * added only after its images are loaded.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 4) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bounded_machine_view, this, false)
        binding = BoundedMachineBinding.bind(view)
        watchersPanelHelper = WatchersPanelHelper(userModelPrefs.sessionToken, WeakReference(binding))
        latencyListener = {}

        ImageLoader.loadCircleResource(R.drawable.machine_view_background, binding.fragmentMachineStreamBackgroundImage)
        ImageLoader.loadCircleResource(R.drawable.machine_view_inline_icon, binding.inlineIcon)
        ImageLoader.loadCircleResource(R.drawable.machine_view_icon_watchers, binding.watcherIcon)
        ImageLoader.loadCircleResource(R.drawable.machine_view_tooltip, binding.centralTooltipImage)
        ImageLoader.loadCircleResource(R.drawable.machine_view_tooltip, binding.endTooltipImage)

        addView(view)
    }

    private fun setRtspErrorChannel(currentMachineId: String) {
        // Writes to process-wide state, so it always holds the machine of the most recent
        // bindMachine.
        GameSessionManager.currentMachineId = currentMachineId
    }

    private fun setTooltip(tooltip: MachineTooltip) {
        // A missing or empty remote string hides both tooltips rather than showing an empty
        // bubble.
        if (StringUtils.isEmptyString(StringResources.getFirebaseString(tooltip.key))) {
            hideTooltips()
            return
        }

        // The camera-switch tip uses the end slot and hides the central one. Every other tip uses
        // the central slot and leaves the end slot as it is.
        if (tooltip == MachineTooltip.SWITCH_CAMERAS) {
            animateVisibility(View.GONE, binding.centralTooltipImage, binding.centralTooltipText)

            animateVisibility(View.VISIBLE, binding.endTooltipImage, binding.endTooltipText)

            binding.endTooltipText.text =  StringResources.getFirebaseString(tooltip.key)
        } else {
            animateVisibility(View.VISIBLE, binding.centralTooltipImage, binding.centralTooltipText)

            binding.centralTooltipText.text = StringResources.getFirebaseString(tooltip.key)
        }
    }

    fun setStream(stream: StreamModel) {
        // Cancels the old timer and releases the old player before a new binding attaches to the
        // same player view.
        playbackController?.run {
            timer?.cancel()
            player?.release()
            player = null
        }
        playbackController = null

        playbackController = OverlayBinding(binding.machineExoplayer, stream, videoListener).also {
            it.latencyState.callback = latencyListener
        }

        // Updates only the front/back side and keeps the stored left/right side.
        updateCameraPosition(stream.isFront)

        val visibility = if (userModelPrefs.developer.value && developerPrefs.showToast) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Shows the part of the stream url after "@", or the url without "live" when there is none
        binding.ipTextView.run {
            this.visibility = visibility
            // For example, "x@host/cam" shows "host/cam".
            text = stream.url.takeIf { it.containsText("@") }?.substringAfter("@") ?: stream.url.removeText("live")
        }
    }

    fun handleAction(action: MachineAction) {
        // Only these four actions change anything here; all others are ignored.
        when (action) {
            MachineAction.HideTooltip -> hideTooltips()
            is MachineAction.ShowTooltip -> setTooltip(action.tooltip)
            is MachineAction.ShowLoadingText -> {
                binding.loadingText.text = action.text
                // The text is stored even when hidden, so it is already set if the overlay is
                // turned on later.
                binding.loadingText.visibility = if (!loadingTextVisible) View.GONE else View.VISIBLE
            }
            MachineAction.HideTimer -> controlPanel.setTimerVisible(controlPanel.binding, false)
            else -> return
        }
    }

    fun stopTimer() {
        controlPanel.binding.chatView.stop()
    }

    fun bindMachine(
        model: MergedMachinePrizeModel,
        videoListener: player.VideoListener,
        submitAction: SubmitPrizeAction,
        moveListener: (GameAction) -> Unit,
        clickListener: (ControlPanelEvent) -> Unit,
        golden: Boolean
    ) {
        // Assigned before the collectors are launched, so the first events already reach the new
        // listener.
        this.clickListener = clickListener
        // The player's listener under the stream's names: a timeout or error is its error, the
        // first frame shown is its loaded.
        this.videoListener = object : StreamListener {
            override fun onTimeout(errorCode: Int) = videoListener.onError(errorCode)
            override fun onStarted() = videoListener.onStarted()
            override fun onStopped() = videoListener.onLoaded()
        }
        this.moveListener = moveListener

        readyGoCallback = submitAction
        latencyMonitoring = model.isForLatencyMonitoring

        setRtspErrorChannel(model.machineId)
        // The snapshot is drawn in grayscale.
        with(controlPanel.binding.machineSnapshotImageView) {
            ImageLoader.loadImageWithSize(this, 6, model.snapshot)
            GrayscaleFilters.setGrayscale(this, true)
        }

        controlPanel.setGolden(golden)

        if (!readyGoStarted) {
            readyGoStarted = true
            controlPanel.viewLifecycleScope?.launch {
                // The inner launch is needed because collect never returns. Without it, the panel
                // event collector below would never start.
                launch {
                    controlPanel.binding.mainButton.events
                        .filterIsInstance<ControlPanelAction.MoveAction>()
                        .collect { this@BoundedMachineView.moveListener.invoke(it.action) }
                }
                controlPanel.eventFlow.collect { this@BoundedMachineView.clickListener.invoke(it) }
            }
        }

        // Updates only the left/right side and keeps the stored front/back side.
        updateCameraPosition(isRight = model.isRight())

        disposableBag.add(
            binding.centralTooltipImage.clicks()
                .subscribe { hideTooltips() }
        )

        disposableBag.add(
            binding.endTooltipText.clicks()
                .subscribe { hideTooltips() }
        )

        // This picks the drawable that setGameState later plays.
        val readyGoAnimation = if (golden) R.drawable.golden_round_ready_go_animation else R.drawable.ready_go_animation
        binding.readyGoView.setImageResource(readyGoAnimation)

        val machineId = model.machineId
        // Shown when the billing flag is set or the user is a developer.
        val showMachineId = developerPrefs.billingInfo.get() || userModelPrefs.developer.value
        binding.fragmentBoundedMachineId.run {
            visibility = if (showMachineId) View.VISIBLE else View.GONE
            if (showMachineId) {
                setMachineId(machineId)
            }
        }
    }

    /**
     * Saves both sides first, so the next call with defaults reuses them.
     */
    private fun updateCameraPosition(isFront: Boolean = cameraFront, isRight: Boolean = cameraRight) {
        cameraFront = isFront
        cameraRight = isRight

        controlPanel.setCameraPosition(getCameraPosition(isFront, isRight))
    }

    // Fades the views towards the given visibility; stops at the first view that already has it
    private fun animateVisibility(visibility: Int, vararg views: View) {
        views.forEach { view ->
            if (view.visibility == visibility) {
                return
            }

            // A view that is VISIBLE fades from alpha 1 to 0. Any other view runs from 0 to 1.
            val animator = ObjectAnimator.ofFloat(view, "alpha", if (view.visibility == View.VISIBLE) 1f else 0f, if (view.visibility == View.VISIBLE) 0f else 1f)
            animator.duration = 400L
            // The target visibility is applied only when the fade ends.
            animator.addEndAction { view.visibility = visibility }
            animators.add(animator)
            animator.start()
        }
    }

    private fun hideTooltips() {
        setVisibilityState(false, true, binding.centralTooltipImage, binding.centralTooltipText)
        setVisibilityState(false, true, binding.endTooltipText, binding.endTooltipImage)
    }

    fun showBradeRaOffer(goldenOfferInfoModel: BradeRaOfferInfoModel, sourceId: String, animate: Boolean) {
        // Switches to the golden ready-go animation whatever golden flag bindMachine received.
        binding.readyGoView.setImageResource(R.drawable.golden_round_ready_go_animation)
        controlPanel.showGoldenOffer(goldenOfferInfoModel, sourceId, animate)
    }

    fun updateCountdown(remainingTime: Long) {
        with(controlPanel) {
            this.remainingTime = remainingTime
            binding.timerTitle.text = this.getSessionTimeText(remainingTime)
            // At 5 or below the timer turns red. For example, 6 leaves the color unchanged and 5
            // sets it to red.
            if (!(this.remainingTime > 5)) {
                setTimerColor(binding, TimerColor.RED)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animators.forEach { animator -> animator.removeAllListeners()}
    }

    /**
     * The no-connection overlay: while it is set the loading text stays shown over the stream,
     * and later loading texts are shown too.
     */
    var showOverlay: Boolean = false
        set(value) {
            // Drives both the current text visibility and whether later loading texts are shown.
            field = value
            loadingTextVisible = value
            binding.loadingText.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun hideNoConnection() {
        // Going through the setter also hides the loading text and stops later texts from showing.
        showOverlay = false
        binding.loadingSpinner.visibility = View.GONE
    }

    /** Shows the count label with the given number. */
    fun setCount(count: Int) {
        binding.countText.text = count.toString()
        binding.countText.visibility = View.VISIBLE
    }

    fun setChatAdapter(adapter: EmojiAdapter?) {
        // A null adapter is ignored and leaves the current one in place.
        adapter?.let { controlPanel.setChatAdapter(it) }
    }

    fun setEmoji(emoji: MessageModel) {
        binding.emojiView.setEmoji(emoji)
    }

    fun setGameMode(gameMode: GameMode) {
        controlPanel.setGameMode(gameMode)
        // Entering the initial mode clears any tooltip that is showing.
        if (gameMode == GameMode.InitialMode) {
            hideTooltips()
        }
    }

    fun setGameState(state: Int) {
        when (state) {
            GAME_STATE_READY_GO -> {
                soundManager.playReadyGo()
                // The sound and callback run even when the view has no lifecycle scope and the
                // animation is skipped.
                readyGoCallback.invoke()
                with(binding.readyGoView) {
                    viewLifecycleScope?.let {
                        visibility = View.VISIBLE
                        (drawable as? AnimationDrawable)?.let { animationDrawable ->
                            it.launch {
                                // Waits the sum of all frame durations before stopping the
                                // animation and hiding the view. For example, three frames of 100
                                // ms give 300 ms.
                                delay((0 until animationDrawable.numberOfFrames).sumOf { index -> animationDrawable.getDuration(index).toLong() })
                                animationDrawable.stop()
                                this@with.visibility = View.GONE
                            }
                            animationDrawable.start()
                        }
                    }
                }
            }
        }

        controlPanel.setGameState(state)
    }

    fun setupChatVisibility(isVisible: Boolean) {
        binding.emojiView.run {
            // INVISIBLE keeps the emoji view's space in the layout, whereas GONE would remove it.
            visibility =  if (!isVisible) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
        controlPanel.setChatVisibility(isVisible)
    }


}
