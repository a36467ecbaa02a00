/*
 * Drives a game control button through a state machine whose frame animations come from a
 * swappable skin. transitionTo stores either the given state or state.next(), and applyState acts
 * on that state's phase. In the idle phase it launches StopAnimationContinuation. In the active
 * phase it sends control-panel actions or plays a sound, then advances again. In the resetting
 * phase it plays a frame sequence that ends with MainButtonResetLambda, and in the finalised phase
 * it advances and may send StopAction. onGameMode maps game modes onto states, and a camera change
 * restarts an idle moving animation; pendingJob and listJob hold running sequence handles that are
 * disposed before being replaced.
 */
package com.synorio.norbevex.feature.machine.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.CameraPosition
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.ui.ButtonState.ButtonPhase
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import app.controlpanel.ControlPanelAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.animation.playSequence
import io.reactivex.rxjava3.disposables.Disposable as AnimationHandle
import app.glide.ImageLoader
import app.binding.machine.AnimationBinding
import app.machinebutton.ButtonDrawables
import app.machinebutton.InjectableView
import app.machinebutton.InvokeBlockLambda
import app.machinebutton.LottieRepeatLambda
import app.machinebutton.MainButtonResetLambda
import app.machinebutton.MainButtonSendEventContinuation
import app.machinebutton.MainButtonTouchHandler
import app.machinebutton.NotFoundLogLambda
import app.machinebutton.StateDrawableLambda
import app.machinebutton.StopAnimationContinuation
import scopes.CoroutineScopes
import app.sequence.SequenceCursor
import app.sequence.SequenceType

/**
 * Must have soundManager assigned before any Loaded state reaches the active phase, because
 * applyState calls it there and the lateinit field would throw otherwise.
 */
class MainButton(context: Context, attrs: AttributeSet?) : InjectableView(context, attrs, 0, 0) {
    lateinit var soundManager: SoundManager

    var animating: Boolean = false
    /**
     * Handle of the state-driven frame sequence (resetting phase); each new sequence first passes
     * the old handle to disposeIfRunning so only one runs at a time.
     */
    private var pendingJob: AnimationHandle? = null
    /**
     * Handle of the skin's idle frame loop started by refreshSkin, kept apart from pendingJob so
     * state changes don't cancel the idle loop.
     */
    private var listJob: AnimationHandle? = null
    var gamePaused: Boolean = false
    var buttonBlocked: Boolean = false
    val events = MutableSharedFlow<ControlPanelAction>()

    private val binding: AnimationBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_machine_button, this, false)
        addView(view)
        val layout = view as FrameLayout
        // The inflated layout must contain both idle_view and image; either missing fails
        // construction with its resource name in the message.
        val lottie = ViewBindings.findChildViewById<View>(view, R.id.idle_view) as LottieAnimationView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.idle_view),
            )
        val icon = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image),
            )
        // In the layout editor no skin is loaded and no touches arrive, so the skin refresh and
        // the touch handler are set up only at runtime.
        if (!isInEditMode) {
            // Waits for layout so the skin starts playing on a measured view, then sets the idle
            // view's visibility for the current state.
            doOnLayout {
                if (!isInEditMode) {
                    refreshSkin()
                    updateIdleVisibility(state)
                }
            }
            icon.setOnTouchListener(MainButtonTouchHandler(this))
        }
        // The same FrameLayout is passed for both of the first two binding slots.
        binding = AnimationBinding(layout, layout, lottie, icon)
    }

    var state: ButtonState = ButtonState.Loaded.Fresh()

    /**
     * Only a real change counts: setting the same camera again does nothing, so an idle animation
     * isn't restarted without need.
     */
    var cameraPosition: CameraPosition = CameraPosition.FRONT
        set(value) {
            val changed = field != value
            field = value
            // A moving button that is idle restarts its animation for the new camera angle.
            if (changed && state is ButtonState.Moving &&
                state.phase == ButtonPhase.IDLE
            ) {
                // Captures the current state so the stop continuation works on the state as it was
                // when the camera changed.
                val frozen = state
                a1_2.disposeIfRunning(pendingJob)
                val scope = CoroutineScopes.lifecycleScopeOf(this)
                if (scope != null) {
                    scope.launch(block = StopAnimationContinuation(this, frozen, null))
                }
            }
        }

    var skin: SequenceCursor = ButtonDrawables()

    /**
     * Loads res into the icon, with the skin's duration passed as the load signature.
     */
    fun setDrawable(res: Any?) {
        ImageLoader.loadWithSignature(
            binding.image,
            res,
            skin.getDuration(),
        )
    }

    /**
     * Picks the frame list for a state. Fresh plays the headers and Ended plays them reversed,
     * while each "Up" move plays its "Down" partner's list in reverse. For example, RightUp with
     * the RIGHT camera and rows [r1, r2, r3] gives [r3, r2, r1]. Null skin lists and any other
     * state give an empty list.
     */
    fun resolveItems(nowState: ButtonState): List<Any> = when (nowState) {
        is ButtonState.Loaded.Fresh -> skin.getHeaders().orEmpty()
        is ButtonState.Loaded.Ended -> skin.getHeaders().orEmpty().reversed()
        is ButtonState.Moving -> {
            val cam = cameraPosition
            when {
                // For moving states, any camera other than FRONT or RIGHT falls through to the
                // third branch of each direction.
                nowState is ButtonState.Moving.RightDown && cam == CameraPosition.FRONT -> skin.getFooters().orEmpty()
                nowState is ButtonState.Moving.RightDown && cam == CameraPosition.RIGHT -> skin.getRows().orEmpty()
                nowState is ButtonState.Moving.RightDown -> skin.getExtras().orEmpty()
                nowState is ButtonState.Moving.RightUp && cam == CameraPosition.FRONT -> skin.getFooters().orEmpty().reversed()
                nowState is ButtonState.Moving.RightUp && cam == CameraPosition.RIGHT -> skin.getRows().orEmpty().reversed()
                nowState is ButtonState.Moving.RightUp -> skin.getExtras().orEmpty().reversed()
                nowState is ButtonState.Moving.TopDown && cam == CameraPosition.FRONT -> skin.getExtras().orEmpty()
                nowState is ButtonState.Moving.TopDown && cam == CameraPosition.RIGHT -> skin.getFooters().orEmpty()
                nowState is ButtonState.Moving.TopDown -> skin.getColumns().orEmpty()
                nowState is ButtonState.Moving.TopUp && cam == CameraPosition.FRONT -> skin.getExtras().orEmpty().reversed()
                nowState is ButtonState.Moving.TopUp && cam == CameraPosition.RIGHT -> skin.getFooters().orEmpty().reversed()
                nowState is ButtonState.Moving.TopUp -> skin.getColumns().orEmpty().reversed()
                else -> emptyList()
            }
        }
        else -> emptyList()
    }

    /**
     * The JVM name differs from the Kotlin setter name so Java callers use pauseGame and
     * blockButton.
     */
    @JvmName("pauseGame")
    fun setGamePaused(paused: Boolean) { gamePaused = paused }

    @JvmName("blockButton")
    fun setButtonBlocked(blocked: Boolean) { buttonBlocked = blocked }

    /**
     * PlayMode reacts only to RIGHT_DOWN_ACTION, entering RightDown in its idle phase; other
     * actions leave the state unchanged.
     */
    fun onGameMode(gameMode: GameMode) {
        when {
            gameMode == GameMode.DisabledMode || gameMode == GameMode.AlmostFinishedMode ->
                transitionTo(ButtonState.Hidden)
            gameMode is GameMode.QueueMode ->
                transitionTo(ButtonState.Queued)
            gameMode == GameMode.InitialMode ->
                transitionTo(ButtonState.Loaded.Fresh())
            gameMode is GameMode.PlayMode -> when (gameMode.action) {
                GameAction.RIGHT_DOWN_ACTION -> transitionTo(
                    ButtonState.Moving.RightDown(ButtonPhase.IDLE),
                )
                else -> Unit
            }
        }
    }

    /**
     * The Lottie idle view shows only when all three hold: the state is active, the skin has a raw
     * source, and its type is LOTTIE. For example, an active state with a FRAMES skin gives GONE.
     */
    fun updateIdleVisibility(nowState: ButtonState) {
        binding.idleView.visibility =
            if (nowState.isActive && skin.getRaw() != null && skin.type == SequenceType.LOTTIE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Visibility is updated first, so every phase, including ones that advance at once, sees the
     * idle view match the new state.
     */
    private fun applyState(nowState: ButtonState) {
        updateIdleVisibility(nowState)
        when (nowState.phase) {
            ButtonPhase.IDLE -> {
                a1_2.disposeIfRunning(pendingJob)
                val scope = CoroutineScopes.lifecycleScopeOf(this)
                if (scope != null) {
                    scope.launch(block = StopAnimationContinuation(this, nowState, null))
                }
            }
            // Each moving state sends its matching move action, and RightUp sends StartAction just
            // before it. Loaded states play a sound instead, and the state then advances through
            // next().
            ButtonPhase.ACTIVE -> {
                when {
                    nowState is ButtonState.Moving.RightUp -> {
                        sendEvent(ControlPanelAction.StartAction)
                        sendGameAction(nowState)
                    }
                    nowState is ButtonState.Moving -> sendGameAction(nowState)
                    nowState is ButtonState.Loaded.Fresh -> soundManager.playStartSound()
                    nowState is ButtonState.Loaded.Ended -> soundManager.playEndSound()
                }
                transitionTo(null)
            }
            // Only Loaded and Moving states have frame lists to play; any other state skips the
            // animation and advances at once.
            ButtonPhase.RESETING -> {
                if (nowState is ButtonState.Loaded || nowState is ButtonState.Moving) {
                    val iconUrls = resolveItems(nowState)
                    val resetCommand = MainButtonResetLambda(this)
                    a1_2.disposeIfRunning(pendingJob)
                    val image = binding.image
                    // The sequence's end callback runs MainButtonResetLambda, so the next step
                    // comes from the animation finishing rather than from this call.
                    pendingJob =
                        image.playSequence(iconUrls, skin.getDuration(), onEnd = InvokeBlockLambda(resetCommand))
                    // Adding the handle to disposableBag lets the view's shared disposal stop the
                    // sequence as well.
                    pendingJob?.let { a1_2.addDisposable(it, disposableBag) }
                } else {
                    transitionTo(null)
                }
            }
            // Advances first, then sends StopAction only for an Ended state not marked finished.
            ButtonPhase.FINALISED -> {
                transitionTo(null)
                if (nowState is ButtonState.Loaded.Ended && !nowState.finished) {
                    sendEvent(ControlPanelAction.StopAction)
                }
            }
        }
    }

    /**
     * A null argument means "advance": the current state's next() becomes the new state. The state
     * is stored before applyState runs, so nested transitions triggered inside applyState build on
     * it.
     */
    fun transitionTo(nextState: ButtonState?) {
        val next = nextState ?: state.next()
        state = next
        applyState(next)
    }

    /**
     * When lifecycleScopeOf returns null, for example while the view has no lifecycle owner, the
     * event is dropped quietly.
     */
    private fun sendEvent(command: ControlPanelAction?) = CoroutineScopes.lifecycleScopeOf(this)?.let {
        it.launch(block = MainButtonSendEventContinuation(this, command, null))
    }

    private fun sendGameAction(m: ButtonState.Moving) {
        val action = when (m) {
            is ButtonState.Moving.RightDown -> GameAction.RIGHT_DOWN_ACTION
            is ButtonState.Moving.RightUp -> GameAction.RIGHT_UP_ACTION
            is ButtonState.Moving.TopDown -> GameAction.TOP_DOWN_ACTION
            is ButtonState.Moving.TopUp -> GameAction.TOP_UP_ACTION
        }
        sendEvent(ControlPanelAction.MoveAction(action))
    }

    /**
     * Restarts the idle animation for the current skin; it is called after the first layout and
     * must be called again after skin changes.
     */
    fun refreshSkin() {
        // The old idle loop is disposed and cleared first so a skin with type NONE or no items
        // leaves no stale loop or handle behind.
        a1_2.disposeIfRunning(listJob)
        listJob = null
        updateIdleVisibility(ButtonState.Hidden)
        val lottie = binding.idleView
        lottie.cancelAnimation()
        when (skin.type) {
            SequenceType.NONE -> Unit
            SequenceType.ARRAY, SequenceType.FRAMES -> {
                val urls = skin.getItems()
                if (urls != null) {
                    // Plays the skin's items with start offset 0; when the sequence ends, the icon
                    // is set to the drawable produced by StateDrawableLambda.
                    listJob = binding.image.playSequence(
                        urls,
                        skin.getDuration(),
                        0L,
                        onEnd = { setDrawable(StateDrawableLambda(this)()) },
                    )
                    listJob?.let { a1_2.addDisposable(it, disposableBag) }
                }
            }
            SequenceType.LOTTIE -> {
                val anim = skin.getRaw()
                val view = binding.idleView
                // A raw Int is used as an animation resource and loops forever. A String is loaded
                // through a1_2.loadLottieFromUrl, with LottieRepeatLambda for success and
                // NotFoundLogLambda for failure. Any other raw value plays nothing.
                if (anim is Int) {
                    view.setAnimation(anim)
                    view.setRepeatCount(LottieDrawable.INFINITE)
                    view.playAnimation()
                } else if (anim is String) {
                    a1_2.loadLottieFromUrl(
                        view,
                        anim,
                        LottieRepeatLambda(this, view),
                        NotFoundLogLambda(anim),
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
