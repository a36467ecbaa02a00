/*
 * A custom Android view that inflates the machine screen layout and drives its overlays: a live
 * stream player, the central and end tooltips, the skins gallery and its intro, and a ready/go
 * animation. It also passes control-panel actions on to machineControlPanel. Callers push
 * MachineAction values, game states, game modes and a stream source in. The view updates its child
 * views and reports back through lambda properties such as onReadyGo and onSkinsGalleryEvent.
 * Tooltip fades are kept in runningAnimators until they end or the view detaches. streamListener
 * and latencyListener should be assigned before streamSource, because the setter passes them to
 * the new OverlayBinding when it is created.
 */
package com.synorio.norbevex.util.view.game

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.model.local.LastWinLocalModel
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.google.android.play.core.assetpacks.a1_2
import app.animation.addEndAction
import app.machinebutton.InjectableView
import ui.emoji.EmojiAdapter
import app.ui.binding2.MachineScreenBinding2
import app.glide.ImageLoader
import app.prefs.FlagPrefs
import app.prefs.ProgressPrefs
import app.prefs.UserStore
import rxview.clicks
import session.SessionBinding
import skins.SkinManager
import common.SoundManager
import app.latency.OverlayBinding
import app.latency.StreamListener
import app.latency.StreamModel as StreamSource
import app.norbevex.getFirebaseString
import viewscope.lifecycleScope
import animations.setVisibilityState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MachineView(
    context: Context,
    attributeSet: AttributeSet?
) : InjectableView(context, attributeSet, 0, 5) {

    lateinit var gamePrefs: ProgressPrefs
    lateinit var developerPrefs: FlagPrefs
    lateinit var userModelPrefs: UserStore
    lateinit var soundManager: SoundManager
    lateinit var skinsRepository: SkinManager
    /**
     * Fade animators started by animateVisibility; each one removes itself in its end action, and
     * onDetachedFromWindow empties the list.
     */
    private val runningAnimators = ArrayList<ValueAnimator>()

    /**
     * Passed to each OverlayBinding when streamSource is set, so reassigning it later does not
     * change the controller that already exists.
     */
    var streamListener: StreamListener = StreamListener.NoOpStreamListener.NO_OP
    var onGameAction: (GameAction) -> Unit = {}
    var onControlPanelEvent: (ControlPanelEvent) -> Unit = {}
    var onSkinsGalleryEvent: (SkinsGallery.GalleryEvent) -> Unit = {}
    var onReadyGo: () -> Unit = {}
    /**
     * Stays false until the gallery is first opened or a SkinsGalleryIntroShown action sets it;
     * while false, showSkinGallery plays the intro.
     */
    private var skinsGalleryIntroShown: Boolean = false
    /**
     * Read only when a ShowLoadingText action arrives; the text is always updated, but it is shown
     * only while this is true.
     */
    var loadingTextEnabled: Boolean = false

    var isInteractive: Boolean = false
    var skinsVisibleFlag: Boolean = true
    var tooltipsVisibleFlag: Boolean = true
    var selectedSkin: SkinGalleryItemModel? = null
    var playbackController: OverlayBinding? = null
    /**
     * Setting a stream releases the previous player and plays the new one, reporting to
     * streamListener; null only releases it.
     */
    var streamSource: StreamSource? = null
        set(value) {
            field = value
            // The old controller's timer and player are stopped before the replacement is built,
            // so the previous stream is not left playing alongside the new one.
            playbackController?.run {
                timer?.cancel()
                player?.release()
                player = null
            }
            // A null stream leaves playbackController null; otherwise the new controller gets the
            // current streamListener, and latencyListener is wired as its latency callback.
            playbackController = value?.let { stream ->
                OverlayBinding(binding.machineExoplayer, stream, streamListener).also { it.latencyState.callback = latencyListener }
            }
        }
    var startLatencyTime: Long = 0L
    var latencyListener: (Long) -> Unit = {}

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; it is
     * declared before the init block so the block can use it.
     */
    val binding: MachineScreenBinding2 = MachineScreenBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        // Skipped in the layout editor preview, so click subscriptions and image loads run only on
        // a device.
        if (!isInEditMode) {
            // Tapping either part of a tooltip hides that tooltip; each subscription goes into the
            // inherited disposableBag.
            a1_2.addDisposable(
                binding.centralTooltipImage.clicks()
                    .subscribe { hideCentralTooltip(binding) },
                disposableBag
            )

            a1_2.addDisposable(
                binding.endTooltipText.clicks()
                    .subscribe { hideEndTooltip(binding) },
                disposableBag
            )

            ImageLoader.loadCircleResource(R.drawable.machine_view_background, binding.fragmentMachineStreamBackgroundImage)
            ImageLoader.loadCircleResource(R.drawable.machine_view_inline_icon, binding.inlineIcon)
            ImageLoader.loadCircleResource(R.drawable.machine_view_icon_watchers, binding.watcherIcon)
            ImageLoader.loadCircleResource(R.drawable.machine_view_tooltip, binding.centralTooltipImage)
            // The same tooltip drawable backs both the central and the end tooltip image.
            ImageLoader.loadCircleResource(R.drawable.machine_view_tooltip, binding.endTooltipImage)
        }
    }

    /**
     * Initialized after the init block, since Kotlin runs property initializers and init blocks in
     * declaration order; the binding is held only through a WeakReference.
     */
    private val sessionBinding: SessionBinding = SessionBinding(
        userModelPrefs.sessionToken,
        WeakReference(binding)
    )

    /**
     * Helper to set tooltip text and visibility based on MachineTooltip:
     *  - blank text -> both central and end tooltips hidden
     *  - SWITCH_CAMERAS -> show end (image + text), hide central
     *  - other -> show central (image + text)
     */
    private fun setTooltip(tooltip: MachineTooltip) {
        // A blank remote string, including one made only of whitespace, counts as no tooltip, so
        // both slots are hidden.
        val textIsEmpty = getFirebaseString(tooltip.key).isBlank()

        if (textIsEmpty) {
            // Hide both
            hideCentralTooltip(binding)
            hideEndTooltip(binding)
            return
        }

        // SWITCH_CAMERAS uses the end slot. For example, if the central tooltip is VISIBLE, it
        // fades from alpha 1 to 0 over 400 ms and then becomes GONE.
        if (tooltip == MachineTooltip.SWITCH_CAMERAS) {
            // Hide central (image + text)
            animateVisibility(View.GONE, binding.centralTooltipImage, binding.centralTooltipText)

            // Show end (image + text)
            animateVisibility(View.VISIBLE, binding.endTooltipImage, binding.endTooltipText)

            binding.endTooltipText.text = getFirebaseString(tooltip.key)
        } else {
            // Show central (image + text)
            animateVisibility(View.VISIBLE, binding.centralTooltipImage, binding.centralTooltipText)
            binding.centralTooltipText.text = getFirebaseString(tooltip.key)
        }
    }

    fun hideSkinsGalleryIntro() {
        // The OnInfoRequested event is sent before the intro and the gallery are hidden.
        onSkinsGalleryEvent(SkinsGallery.GalleryEvent.OnInfoRequested)
        binding.skinsGalleryIntro.visibility = View.GONE
        binding.skinsGallery.hide()
    }

    fun setWatchersCount(count: Int) {
        binding.watcherCount.text = count.toString()
    }

    fun setLastWinModel(lastWinLocalModel: LastWinLocalModel) {
        binding.machineControlPanel.setLastWinTime(lastWinLocalModel.winTimestamp)
    }

    fun setChatAdapter(adapter: EmojiAdapter?) {
        adapter?.let { binding.machineControlPanel.setChatAdapter(it) }
    }

    fun setEmoji(emoji: MessageModel) {
        binding.emojiView.setEmoji(emoji)
    }

    fun handleAction(action: MachineAction) {
        // Checks run in order and the first match wins: two actions are compared by equality and
        // the rest by type. Whatever is left falls through to the control-panel when block, and
        // any action not listed there is ignored.
        if (action == MachineAction.HideTooltip) {
            hideCentralTooltip(binding)
            hideEndTooltip(binding)
        } else if (action == MachineAction.ShowSkinZenriRen) {
            binding.machineSkinZenriRen.startAnimation()
            soundManager.playCelebration()
        } else if (action is MachineAction.OpenSkinGallery) showSkinGallery(skinId = action.skinId)
        else if (action is MachineAction.ShowLoadingText) {
            binding.loadingText.text = action.text
            binding.loadingText.setVisibility(if (loadingTextEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            })
        }
        else if (action is MachineAction.ShowTooltip) {
            setTooltip(action.tooltip)
        }
        else if (action is MachineAction.SkinsGalleryIntroShown) {
            skinsGalleryIntroShown = action.value
        }
        else {
            // Only these four actions reach the control panel from here.
            val controlPanel = binding.machineControlPanel
            when(action) {
                MachineAction.AnimateCoinIn -> {
                    controlPanel.onGainCoins()
                }
                MachineAction.AnimateKey -> {
                    controlPanel.onGainKeys()
                }
                MachineAction.HideTimer -> {
                    controlPanel.hideTimer()
                }
                MachineAction.UpdateKeysButton -> {
                    controlPanel.updateKeysButtonState()
                }
                    else -> {}
            }
        }
    }

    fun setGameState(state: Int) {
        // Only state 2 plays the ready/go sequence, but every state, 2 included, is still passed
        // on to the control panel at the end.
        if (state == 2) {
            soundManager.playReadySound()

            // Notify the listener that the ready/go sequence starts
            onReadyGo.invoke()

            // Play Ready/Go animation
            binding.readyGoView.run {
                val scope = lifecycleScope
                // Without a lifecycleScope the ready/go view is not shown, though the sound and
                // onReadyGo have already fired.
                if (scope != null) {
                    visibility = View.VISIBLE
                    (drawable as? AnimationDrawable)?.let {
                        scope.launch {
                            // Hide the view once all frames have been shown
                            var totalDuration = 0L
                            // The hide delay is the sum of all frame durations; for example, 10
                            // frames of 100 ms each give a 1000 ms delay before the view is set to
                            // GONE.
                            for (frame in 0 until it.numberOfFrames) {
                                totalDuration += it.getDuration(frame)
                            }
                            delay(totalDuration)
                            visibility = View.GONE
                        }
                        it.start()
                    }
                }
            }
        }
        binding.machineControlPanel.setGameState(state)
    }

    fun setGameMode(gameMode: GameMode) {
        binding.machineControlPanel.gameMode = gameMode
        // InitialMode also clears both tooltips after the control panel takes the new mode.
        if(gameMode == GameMode.InitialMode) {
            hideCentralTooltip(binding)
            hideEndTooltip(binding)
        }
    }

    private fun showSkinGallery(skinId: String?) {
        // Premium users get a SkinsUnavailable event, and the gallery is not opened.
        if (skinsRepository.isPremium()) {
            onControlPanelEvent(ControlPanelEvent.SkinsUnavailable)
            return
        }

        // Show skins tutorial intro at first time.
        if (!skinsGalleryIntroShown) {
            // The intro plays only once per view, because the flag is set here; the OnBackPressed
            // event is sent only on this first opening.
            binding.skinsGalleryIntro.visibility = View.VISIBLE
            binding.skinsGalleryIntro.playAnimation()
            skinsGalleryIntroShown = true
            onSkinsGalleryEvent(SkinsGallery.GalleryEvent.OnBackPressed)
        }

        // skinId may be null; it is passed through as given.
        binding.skinsGallery.show(skinId)
    }
    /**
     * Views already at the target are skipped. A view that is not VISIBLE (GONE or INVISIBLE)
     * fades in from alpha 0 to 1, and a VISIBLE one fades out from 1 to 0. The new visibility is
     * applied only in the end action, once the 400 ms fade has finished.
     */
    private fun animateVisibility(targetVisibility: Int, vararg views: View) {
        for (view in views) {
            val currentVisibility = view.visibility
            if (currentVisibility == targetVisibility) continue
            val startAlpha = if (currentVisibility == View.VISIBLE) 1f else 0f
            val endAlpha = if (startAlpha == 1f) 0f else 1f
            val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha)
            animator.duration = 400 // milliseconds
            animator.addEndAction {
                view.visibility = targetVisibility
                runningAnimators.remove(animator)
            }
            runningAnimators.add(animator)
            animator.start()
        }
    }
    override fun onDetachedFromWindow() {
        // Listeners are stripped from every tracked animator, and the list is emptied before the
        // superclass handles the detach.
        runningAnimators.forEach { animator ->
            animator.removeAllListeners()

        }
        runningAnimators.clear()
        super.onDetachedFromWindow()
    }

    fun setupChatVisibility(isVisible: Boolean) {
        // INVISIBLE keeps the emoji view's space in the layout, whereas GONE would collapse it.
        binding.emojiView.visibility = if (isVisible) { View.VISIBLE } else { View.INVISIBLE }
        binding.machineControlPanel.setChatVisibility(isVisible)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Kept in the companion and given the binding explicitly, so the init-block click handlers
         * and the instance methods share the same hide logic.
         */
        private fun hideCentralTooltip(binding: MachineScreenBinding2) {
            setVisibilityState(false, true, binding.centralTooltipImage, binding.centralTooltipText)
        }
        private fun hideEndTooltip(binding: MachineScreenBinding2) {
            setVisibilityState(false, true, binding.endTooltipText, binding.endTooltipImage)
        }
    }
}
