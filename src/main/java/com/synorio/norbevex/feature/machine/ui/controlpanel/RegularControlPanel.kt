/*
 * Drives the machine screen's control panel: it inflates the panel binding, skins its images from
 * a drawable set, and turns game mode, game state, queue position and onboarding stage (ftueMode)
 * into button states, timer colors and fades. The gameMode setter, setupSkins and unblocking all
 * meet in setMainButtonState, which keeps the skin assets and the mode visuals in step.
 * clawSkinDrawable is the shared skin state: setupSkins replaces it, applySkinDrawable repaints
 * from it, and the mode methods read its label or extra image for the coin slot. User actions
 * leave the view as ControlPanelEvent values emitted on chatEmoticonsFlow. The injected lateinit
 * fields must already be set during construction, because initializers read them.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel

import android.animation.ValueAnimator
import app.machineview.frames.MachineViewFrames
import app.animation.addEndAction
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import coil.transition.CrossfadeTransition
import app.animation.addStartEndListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.CameraPosition
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.skins_makeover_api.model.TextColor
import com.synorio.norbevex.skins_makeover_carousel.button.MakeoverButton
import com.synorio.norbevex.ui.control_button.ControlState
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import app.controlbutton.ControlButtonPresenter
import controlpanel.ConfirmDialogAction
import app.controlpanel.TimerColor
import app.binding.machine.MachinePanelBinding
import ui.emoji.EmojiAdapter
import coil.target.ImageViewTarget as SkinImageTarget
import app.glide.loadWithSignature
import imageloading.loadImage
import imageloading.setImagePreview
import imageloading.setImageRes
import app.machinebutton.InjectableView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lookup.ResourceLookup
import app.machineview.MachineView2
import app.machineview.MachineViewDrawables
import app.skins.model.SkinMachineModel
import app.prefs.ProgressPrefs
import app.prefs.UserStore
import app.sequence.SequenceNode
import app.ui.util.getSessionTimeText
import app.ui.util.getViewColor
import com.synorio.norbevex.util.view.game.ChatView
import skins.StateFlags
import time.TimeFormatter
import viewclicks.clicks
import viewscope.viewLifecycleScope
import viewutils.animateFadeVisibility
import viewutils.createHideAnimator
import viewutils.showDimmedColorSmoothly
import viewutils.showWhiteColorSmoothly
import java.lang.ref.WeakReference

/**
 * Property initializers run in declaration order. clawSkinDrawable and controlPresenter are
 * declared before binding because the binding's apply block reads the first and assigns the
 * second. A `= null` initializer placed after binding would wipe that assignment.
 */
class RegularControlPanel(
    context: Context,
    attrs: AttributeSet?
) : InjectableView(context, attrs, 0, 2) {

    /**
     * Some of these are read during construction: gamePrefs by the gameTime initializer, and
     * skinsFeature by setActiveSkin in the binding initializer. They must hold values before those
     * initializers run, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var gamePrefs: ProgressPrefs
    lateinit var userModelPrefs: UserStore
    lateinit var skinsFeature: StateFlags
    lateinit var soundManager: SoundManager
    /**
     * setupSkins and setCustomSkin consult this; a skin id it does not know falls back to the
     * default drawables.
     */
    lateinit var skinProviderFactory: ResourceLookup

    /**
     * Timer text color of the active custom skin. While it is null, setActiveTimerColor uses the
     * blue TimerColor instead.
     */
    private var timerTextColor: TextColor? = null

    /**
     * The onboarding stage is compared by its declared order. A stage below USER_PLAYING dims the
     * panel images, the buy and switch buttons and the last-win texts, and the chat is enabled
     * only above DISABLED. A stage above DISABLED but below USER_PLAYING therefore stays dimmed
     * yet has the chat enabled.
     */
    var ftueMode = ConfirmDialogAction.ENABLED
        set(value) {
            field = value

            // Each assignment re-runs the smooth color change on all ten image views, even when
            // the value is unchanged.
            val shouldAnimateToDisabledFtueState = value < ConfirmDialogAction.USER_PLAYING
            with(binding) {
                arrayOf<ImageView>(
                    coinSlotImage,
                    controlBackgroundImage,
                    prizeInfoBackgroundImage,
                    prizeInfoOverlayImage,
                    prizeImage,
                    prizeInfoButton,
                    videoBackgroundImage,
                    videoBackgroundOverlayImage,
                    machineSnapshotImageView,
                    videoInfoOverlayImage
                ).forEach {
                    if (shouldAnimateToDisabledFtueState) {
                        it.showDimmedColorSmoothly()
                    } else {
                        it.showWhiteColorSmoothly()
                    }
                }

                // The buy and switch buttons follow the same dimmed flag through their own
                // setDimmed.
                buyImage.setDimmed(shouldAnimateToDisabledFtueState)
                switchImage.setDimmed(shouldAnimateToDisabledFtueState)


                chatView.isEnabled = value > ConfirmDialogAction.DISABLED

                // The two last-win texts use the same threshold: dimmed white below USER_PLAYING,
                // plain white otherwise.
                val textColor = if (value < ConfirmDialogAction.USER_PLAYING) {
                    R.color.white_dimmed_by_75_percent
                } else {
                    R.color.color_white
                }.let { getViewColor(it) }

                lastWinTitle.setTextColor(textColor)
                lastWinText.setTextColor(textColor)
            }
        }

    /**
     * Second gate for the key button: setKeysButtonVisibility shows it only when this is true and
     * showing was requested.
     */
    var keysAreVisibleInTheGame: Boolean = false

    /**
     * Set by setMachineButtonsBlock. While it is true, video info clicks are filtered out and
     * initial mode hides the cost and key buttons.
     */
    var machineButtonsBlocked = false
    private var isSkinsSmoothTransitionEnabled = false
    /**
     * These values are copied from the last machine by setMachine. isKeyPrize hides the
     * change-cost button in initial mode, and isFreePlayPrize with cost decides the cost text.
     */
    private var isKeyPrize = false
    private var isFreePlayPrize = false
    private var cost = 0

    /** Each user load saves the user's free rounds again: the cost and free rounds shown follow them. */
    private val userPrefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> setupFreePlayBalanceIndication(binding) }
    /**
     * Starts as the default drawable set, so the binding initializer can apply a skin before one
     * is chosen.
     */
    private var clawSkinDrawable: SequenceNode = MachineViewDrawables()
    /**
     * Created in the binding initializer and again in onAttachedToWindow when it is missing; it
     * reaches the key button only through a WeakReference.
     */
    private var controlPresenter: ControlButtonPresenter? = null
    /**
     * Holds the running hide animator from setMachineButtonsBlock until onEnd clears it. The
     * visibility setters check isRunning on it and skip hide requests meanwhile.
     */
    internal var machineAnimationEndListener: ValueAnimator? = null

    /**
     * The binding is inflated and attached to this view at construction. In edit mode the setup is
     * skipped, so the preview shows the bare layout.
     */
    val binding = MachinePanelBinding.inflate(LayoutInflater.from(context), this, true).apply {
        if (!isInEditMode) {
            coinImage.setImageRes(R.drawable.machine_view_coin_9)
            lastWinTitle.text = a1_2.localizedString("machine_info_last_win")
            applySkinDrawable(this)
            controlPresenter = ControlButtonPresenter(WeakReference(keyButton)).also {
                it.controller = KeyButtonStateListener(this@RegularControlPanel)
            }
            buyImage.behavior = BuyButtonBehavior(this@RegularControlPanel)
            switchImage.behavior = SwitchButtonBehavior(this@RegularControlPanel)
            prizeInfoButton.setOnClickListener { sendEvent(ControlPanelEvent.PrizeInfoClicked) }
            // Video info clicks reach the event flow only once onboarding has reached USER_PLAYING
            // and the machine buttons are not blocked. The subscription is added to disposableBag.
            a1_2.addDisposable(
                videoInfoOverlayImage.clicks()
                    .filter { ftueMode >= ConfirmDialogAction.USER_PLAYING }
                    .filter { !machineButtonsBlocked }
                    .subscribe { sendEvent(ControlPanelEvent.VideoInfoClicked) },
                disposableBag
            )
            makeoverIcon.setOnClickListener { sendEvent(ControlPanelEvent.MakeoverClicked) }
            setActiveSkin(this)
        }
    }

    /**
     * These views fade out together over 300 ms when the machine buttons are blocked.
     */
    internal val viewsToHideOnHides = listOf<View>(
        binding.keyButton,
        binding.coinImage,
        binding.costTitle
    )

    /**
     * Carries every panel event from sendEvent, not only emoticons. With no replay or buffer, an
     * event emitted while no collector is subscribed is lost.
     */
    val chatEmoticonsFlow = MutableSharedFlow<ControlPanelEvent>()

    /**
     * Each assignment pushes the mode to several places: the key button presenter (Idle only in
     * InitialMode, Disabled otherwise), the main button, the chat alignment and the mode-specific
     * views.
     */
    var gameMode: GameMode = GameMode.InitialMode
        set(gameMode) {
            field = gameMode
            controlPresenter?.setState(if (gameMode == GameMode.InitialMode) ControlState.Idle else ControlState.Disabled)


            with(binding) {
                mainButton.onGameMode(gameMode)
                setActiveSkin(this)
                setMainButtonState(this, gameMode)
            }
        }
    /**
     * Last queue index given to setQueuePosition, or -1 until one arrives. It is stored even
     * outside queue mode, so inQueueMode can show it when the queue is entered.
     */
    internal var currentModeQueuePosition: Int = -1
    /**
     * Read once at construction; edit mode uses 20 instead of reading gamePrefs. setGameState
     * turns the timer red when this is 5 or less.
     */
    private var gameTime: Long = if (!isInEditMode) gamePrefs.getGameDuration() else 20L


    /**
     * The timer color is taken before the asset lookup. When findResource returns null, the new
     * color applies while the previous drawables stay.
     */
    private fun setCustomSkin(skinMachineModel: SkinMachineModel) {
        timerTextColor = skinMachineModel.timerColor
        val skinAssetsProvider = skinProviderFactory.findResource(skinMachineModel.updatedAt, skinMachineModel.id) ?: return

        clawSkinDrawable = MachineView2(skinAssetsProvider)
    }

    /**
     * Chooses how applySkinDrawable loads the control background: the crossfading image-loader
     * path or direct loading.
     */
    fun setIsSkinsSmoothTransitionEnabled(isEnabled: Boolean) {
        this.isSkinsSmoothTransitionEnabled = isEnabled
    }

    /**
     * Rebuilds the presenter dropped on detach and gives it the state the current mode implies.
     * The null check keeps the presenter made at construction on the first attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (controlPresenter == null && !isInEditMode) {
            controlPresenter = ControlButtonPresenter(WeakReference(binding.keyButton)).also {
                it.controller = KeyButtonStateListener(this)
                it.setState(if (gameMode == GameMode.InitialMode) ControlState.Idle else ControlState.Disabled)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The presenter is dropped on detach, so later mode changes skip it through the null-safe
        // call until it is attached again.
        controlPresenter = null
        super.onDetachedFromWindow()
    }

    /**
     * The flags and cost are stored first, because setupFreePlayBalanceIndication reads them to
     * build the cost text.
     */
    fun setMachine(machine: MergedMachinePrizeModel) {
        isKeyPrize = machine.isKeyPrize()
        isFreePlayPrize = machine.isFreePlayPrize
        cost = machine.cost

        with(binding) {
            keyButton.setKeysAmount(machine.gameCostInKeys)
            // Elapsed time is now minus the last win. For example, now 10_000 and a win at 4_000
            // give 6_000, which is then formatted.
            val lastWinTimeStamp = TimeFormatter.currentTime() - machine.lastWinTimestamp

            lastWinText.text = TimeFormatter.formatElapsed(lastWinTimeStamp)

            machineSnapshotImageView.setImagePreview(machine.snapshot)

            setupFreePlayBalanceIndication(this)
        }
        // From here on, free-round changes in the user store refresh the cost and balance texts.
        userModelPrefs.registerPrefsListener(userPrefsListener)
    }

    /**
     * Blocking fades out the key, coin and cost views over 300 ms. Unblocking does not fade them
     * back directly; it re-applies the current mode, which decides what becomes visible.
     */
    fun setMachineButtonsBlock(blocked: Boolean) {
        binding.mainButton.buttonBlocked = blocked
        machineButtonsBlocked = blocked

        if (blocked) {
            val animator = createHideAnimator(300L, viewsToHideOnHides)
            animator.addStartEndListener(onEnd = this::onEnd)
            animator.start()
            machineAnimationEndListener = animator
        } else {
            setMainButtonState(binding, gameMode)
        }

    }

    private fun onEnd() {
        machineAnimationEndListener = null
    }

    fun setQueuePosition(index: Int) {
        currentModeQueuePosition = index

        // Outside queue mode the index is only stored.
        if (gameMode !is GameMode.QueueMode) return


        // The index is 0-based and the shown position is 1-based, never below 1. Index 0 shows 1,
        // index 4 shows 5, and -1 (nothing known yet) also shows 1.
        val position = index + 1

        binding.timerTitle.text = a1_2.queuePositionText(if (position >= 1) position else 1)

    }

    /**
     * State codes: 0 pauses the main button and shows a yellow paused title. 1 shows the session
     * time. 2 puts the skin's label image in the coin slot and shows the timer in the skin's
     * color. Any other value only clears the paused flag.
     */
    fun setGameState(gameState: Int) {
        with(binding) {
            mainButton.gamePaused = gameState == 0

            when (gameState) {
                0 -> {
                    setTimerColor(this, TimerColor.YELLOW)
                    timerTitle.text = a1_2.localizedString("machine_paused_title")
                }

                1 -> {
                    timerTitle.text = getSessionTimeText(gameTime)
                    // The timer turns red at 5 or less: gameTime 5 is red and 6 is blue.
                    if (gameTime <= 5L) setTimerColor(
                        this,
                        TimerColor.RED
                    ) else setTimerColor(this, TimerColor.BLUE)
                }

                2 -> {
                    coinSlotImage.loadImage(clawSkinDrawable.getLabel())
                    keyButtons(this, true)
                    setActiveTimerColor(this)
                }
            }
        }
    }

    /**
     * Same elapsed-time computation as setMachine, for a win reported later.
     */
    fun setLastWinTime(winTimestamp: Long) {
        val lastWinTimeStamp = TimeFormatter.currentTime() - winTimestamp
        binding.lastWinText.text = TimeFormatter.formatElapsed(lastWinTimeStamp)
    }

    fun setCameraPosition(cameraPosition: CameraPosition) {
        binding.mainButton.cameraPosition = cameraPosition
    }

    fun setChatAdapter(adapter: EmojiAdapter) {
        binding.chatView.setAdapter(adapter)
    }

    /**
     * INVISIBLE rather than GONE, so the hidden chat keeps its space in the layout.
     */
    fun setChatVisibility(isVisible: Boolean) = with(binding.chatView) {
        visibility = when (isVisible) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }


    /**
     * With a custom skin color, the timer background image is cleared and the text gets an opaque
     * color from the skin's r, g and b (r=255, g=0, b=0 gives opaque red). Without one, the blue
     * TimerColor applies.
     */
    private fun setActiveTimerColor(binding: MachinePanelBinding) = with(binding) {
        timerTextColor?.also { skinTextColor ->
            timerTitleBackground.setImageDrawable(null)
            timerTitle.setTextColor(
                Color.argb(
                    255,
                    skinTextColor.r,
                    skinTextColor.g,
                    skinTextColor.b
                )
            )
        } ?: setTimerColor(this, TimerColor.BLUE)
    }

    /**
     * Passes the current skin cursor's duration to loadWithSignature together with the source.
     */
    fun <T> ImageView.setImageFromAssets(
        source: T
    ) {
        loadWithSignature(
            source,
            clawSkinDrawable.getCursor().getDuration()
        )
    }

    /**
     * Maps each mode to the panel views. PlayMode changes views only for RIGHT_DOWN_ACTION; other
     * play actions leave the panel as it is.
     */
    fun setMainButtonState(binding: MachinePanelBinding, mode: GameMode) {
        when (mode) {
            is GameMode.QueueMode -> inQueueMode(mode.positionInQueue, binding)
            GameMode.InitialMode -> setInitialMode(binding)
            GameMode.AlmostFinishedMode, GameMode.DisabledMode -> setDisabledMode(binding)
            is GameMode.PlayMode -> if (mode.action == GameAction.RIGHT_DOWN_ACTION) {
                binding.coinSlotImage.loadImage(clawSkinDrawable.getLabel())
                keyButtons(binding, true)
                setActiveTimerColor(binding)
                binding.buyImage.advanceState(ControlState.Disabled)
                setChangeCostButtonVisibility(binding, false)
                setKeysButtonVisibility(binding, false)
                // Entering play raises onboarding to USER_PLAYING through the ftueMode setter,
                // which undims the panel. A stage already at or past USER_PLAYING is kept.
                if (ftueMode < ConfirmDialogAction.USER_PLAYING)
                    ftueMode = ConfirmDialogAction.USER_PLAYING
                setMakeoverIcon(
                    binding,
                    binding.makeoverIcon.buttonState.copy(isDisabled = false)
                )
            }
        }
    }

    /** Shows or hides the timer title together with its background. */
    fun keyButtons(
        binding: MachinePanelBinding,
        shouldBeVisible: Boolean
    ) = with(binding) {
        animateFadeVisibility(shouldBeVisible, true, timerTitle, timerTitleBackground)
    }

    /** A coin went in: the coin image runs through its frames and rests on the last one. */
    fun onGainCoins() {
        // Each frame lasts 30 ms. For 10 frames, the value runs 0..9 over 300 ms and ends on the
        // last frame.
        val frames = MachineViewFrames.coinFrames
        ValueAnimator.ofInt(0, frames.size - 1).setDuration(30L * frames.size).apply {
            addUpdateListener { binding.coinImage.setImageResource(frames[it.animatedValue as Int]) }
        }.start()
    }

    /** A key went in: the key button pops up and back to full size. */
    fun onGainKeys() {
        // Scales up to 1.2; when that ends, a second animator scales back to 1.
        KeyButton.createScaleAnimator(binding.keyButton, 1.2f).apply {
            addEndAction { KeyButton.createScaleAnimator(binding.keyButton, 1f).start() }
        }.start()
    }

    /**
     * Fades out the timer title and its background.
     */
    fun hideTimer() = keyButtons(binding, false)

    /** The key button shows only in the initial mode while the buttons are not blocked. */
    fun updateKeysButtonState() =
        setKeysButtonVisibility(binding, gameMode == GameMode.InitialMode && !machineButtonsBlocked)

    fun setChangeCostButtonVisibility(
        binding: MachinePanelBinding,
        shouldBeVisible: Boolean
    ) {
        // A running hide animation is not interrupted by another hide request.
        if (machineAnimationEndListener?.isRunning == true && !shouldBeVisible) return
        // The coin image and cost title fade in or out together.
        animateFadeVisibility(shouldBeVisible, true, binding.coinImage, binding.costTitle)
    }

    fun setKeysButtonVisibility(
        binding: MachinePanelBinding,
        shouldBeVisible: Boolean
    ) {
        // Same hide-animation guard as setChangeCostButtonVisibility.
        if (machineAnimationEndListener?.isRunning == true && !shouldBeVisible) return
        val mayBeVisible = shouldBeVisible && keysAreVisibleInTheGame
        // GONE when hidden, so the key button gives up its layout space. It shows only when
        // requested and keysAreVisibleInTheGame is true.
        binding.keyButton.visibility = if (mayBeVisible) View.VISIBLE else View.GONE
    }

    /**
     * For the almost-finished and disabled modes, the coin slot shows the skin's extra image. The
     * timer, cost and key buttons hide, buy is disabled and the makeover icon is enabled.
     */
    private fun setDisabledMode(binding: MachinePanelBinding) = with(binding) {
        coinSlotImage.loadImage(clawSkinDrawable.getExtra())
        keyButtons(binding, false)
        buyImage.advanceState(ControlState.Disabled)
        setChangeCostButtonVisibility(binding, false)
        setKeysButtonVisibility(binding, false)
        setMakeoverIcon(
            binding,
            makeoverIcon.buttonState.copy(isDisabled = false)
        )
    }


    /**
     * Before a game, buy is idle. Cost shows unless the buttons are blocked or the prize is a key
     * prize, and keys show unless blocked. Among the mode methods, only this one disables the
     * makeover icon.
     */
    private fun setInitialMode(binding: MachinePanelBinding) = with(binding) {
        coinSlotImage.loadImage(clawSkinDrawable.getExtra())
        keyButtons(binding, false)
        buyImage.advanceState(ControlState.Idle)
        setChangeCostButtonVisibility(binding, !machineButtonsBlocked && !isKeyPrize)
        setKeysButtonVisibility(binding, !machineButtonsBlocked)
        setMakeoverIcon(
            binding,
            makeoverIcon.buttonState.copy(isDisabled = true)
        )
    }

    private fun setupFreePlayBalanceIndication(binding: MachinePanelBinding) = with(binding) {
        // What the next play press costs: a free-play prize is played for free only while the
        // user has a free round left.
        costTitle.text =
            if (isFreePlayPrize && userModelPrefs.freePlayBalance > 0)
                a1_2.localizedString("machine_free_play_coin")
            else
                cost.toString()
        // The balance text is refreshed whatever the prize type.
        freePlayBalanceIndication.text =
            a1_2.formatLocalizedString("machine_free_play_amount", userModelPrefs.freePlayBalance)
    }

    /**
     * Queue mode keeps buy idle, hides the cost and key buttons, and shows the position on a
     * yellow timer. setQueuePosition writes the text only when gameMode is already QueueMode. That
     * holds here, because the gameMode setter stores the field before calling setMainButtonState.
     */
    private fun inQueueMode(positionInQueue: Int, binding: MachinePanelBinding) = with(binding) {
        buyImage.advanceState(ControlState.Idle)
        setChangeCostButtonVisibility(binding, false)
        setKeysButtonVisibility(binding, false)
        setQueuePosition(positionInQueue)

        coinSlotImage.loadImage(clawSkinDrawable.getLabel())
        keyButtons(this, true)
        setTimerColor(this, TimerColor.YELLOW)

        setQueuePosition(currentModeQueuePosition)
        setMakeoverIcon(this, makeoverIcon.buttonState.copy(isDisabled = false))
    }


    /**
     * The default id and ids that skinProviderFactory does not know both reset to the default
     * drawables with no timer color; any other skin goes through setCustomSkin. The panel is then
     * repainted and the mode re-applied, so the coin slot and timer pick up the new skin.
     */
    fun setupSkins(skinModel: SkinMachineModel) {
        val isDefaultSkin = skinModel.id == "DEFAULT_SKIN_ID"
        if (isDefaultSkin) {
            clawSkinDrawable = MachineViewDrawables()
            timerTextColor = null
        } else if (!skinProviderFactory.isKnown(skinModel.id)) {
            timerTextColor = null
            clawSkinDrawable = MachineViewDrawables()
        } else {
            setCustomSkin(skinModel)
        }

        applySkinDrawable(binding)
        setMainButtonState(binding, gameMode)
    }

    /** Applies the current skin's drawables to the panel views. */
    fun applySkinDrawable(skinBinding: MachinePanelBinding) = with(skinBinding) {
        mainButton.skin = clawSkinDrawable.getCursor()
        // The buy and switch buttons keep their current skin when the set returns null for them.
        clawSkinDrawable.getNext()?.let { buyImage.applySkin(it) }
        clawSkinDrawable.getTail()?.let { switchImage.applySkin(it) }
        coinSlotImage.setImageFromAssets(clawSkinDrawable.getExtra())

        if (isSkinsSmoothTransitionEnabled) {
            // The background goes through the image loader instead of being set directly.
            val request = ImageRequest.Builder(controlBackgroundImage.context)
                .data(clawSkinDrawable.getSource())
                .transitionFactory(CrossfadeTransition.Factory())
                .scale(Scale.FILL)
                .target(SkinImageTarget(controlBackgroundImage))
                .build()
            // enqueue is asynchronous, so the background changes with a crossfade after this
            // method returns.
            Coil.imageLoader(controlBackgroundImage.context).enqueue(request)
        } else {
            controlBackgroundImage.setImageFromAssets(clawSkinDrawable.getSource())
        }

        prizeInfoBackgroundImage.setImageFromAssets(clawSkinDrawable.peekValue())
        prizeInfoOverlayImage.setImageFromAssets(R.drawable.machine_view_prize_info_background)
        videoBackgroundImage.setImageFromAssets(clawSkinDrawable.getKey1())
        videoBackgroundOverlayImage.setImageFromAssets(R.drawable.machine_view_grey_video_overlay)
        videoInfoOverlayImage.setImageFromAssets(R.drawable.machine_view_video_overlay)
        controlPanelTopDecor.setImageFromAssets(clawSkinDrawable.getData())
        machineTopDecor.setImageFromAssets(clawSkinDrawable.getPayload())
        machineLeftDecor.setImageFromAssets(clawSkinDrawable.getValue())
        machineRightDecor.setImageFromAssets(clawSkinDrawable.getContent())
        machineLeftFullHeightDecor.setImageFromAssets(clawSkinDrawable.getResult())
        machineRightFullHeightDecor.setImageFromAssets(clawSkinDrawable.getMeta())
    }

    /**
     * Launches only if the view has a lifecycle scope; with none, the event is dropped. Emitting
     * inside a coroutine keeps callers from suspending.
     */
    fun sendEvent(event: ControlPanelEvent) {
        viewLifecycleScope()?.launch {
            chatEmoticonsFlow.emit(event)
        }
    }

    /**
     * Sets both the background image and the text color from the TimerColor entry. This restores
     * the background that setActiveTimerColor clears for a custom skin.
     */
    fun setTimerColor(binding: MachinePanelBinding, timerColor: TimerColor) =
        with(binding) {
            timerTitleBackground.setImageRes(timerColor.background)
            timerTitle.setTextColor(
                timerColor.textColor.resolve(this@RegularControlPanel)
            )
        }

    fun setMakeoverIcon(binding: MachinePanelBinding, state: MakeoverButton.MakeoverButtonState) {
        binding.makeoverIcon.buttonState = state
    }

    /**
     * Only the indicator flag changes; copy keeps the disabled state set by the current mode.
     */
    fun setMakeoverUpdateAnimation(updateAnimation: Boolean) {
        with(binding) {
            makeoverIcon.buttonState = makeoverIcon.buttonState.copy(showIndicator = updateAnimation)
        }
    }

    /**
     * The chat aligns left when skinsFeature is enabled and is centered otherwise. It is assigned
     * only on change, so repeated mode changes don't set it again.
     */
    fun setActiveSkin(binding: MachinePanelBinding) {
        with(binding) {
            val alignment = when {
                skinsFeature.isEnabled -> ChatView.Alignment.LEFT
                else -> ChatView.Alignment.CENTER
            }

            if (chatView.alignment != alignment) {
                chatView.alignment = alignment
            }
        }
    }
}
