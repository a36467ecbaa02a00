/*
 * Drives a tutorial overlay through a fixed, linear sequence of SkinsFtueState steps. The
 * constructor inflates the layout, requires every listed child, builds the binding and, outside
 * the layout editor, wires the root tap and localizes the claim label. Each nextState call moves
 * state one step forward and then starts that step's work: timed animators and callbacks run by a
 * ScheduledAnimator launched in the view's lifecycle coroutine scope, tooltips whose continuation
 * is nextState itself, or host callbacks. Progress comes from these scheduled callbacks, tooltip
 * continuations and click handlers built from this view.
 */
package com.synorio.norbevex.feature.machine.ui.skinsftue

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import app.binding.machine.AnimatedTooltipBinding
import app.click.ClickDispatcher2
import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueState.*
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip.TooltipStyle
import com.google.android.play.core.assetpacks.a1_2
import app.controlpanel.ClickHandler
import skins.ftue.animation.CompleteFtueCallback
import skins.ftue.animation.LogFrameRangeCallback
import skins.ftue.animation.NextStateReference
import skins.ftue.animation.NextStateReferenceAlt
import skins.ftue.animation.NoOpCallbackFive
import skins.ftue.animation.NoOpCallbackFour
import skins.ftue.animation.NoOpCallbackThree
import skins.ftue.animation.NoOpCallbackTwo
import skins.ftue.animation.PlayAnimationCallback
import skins.ftue.animation.PlayIntroLoopCallback
import skins.ftue.animation.ResetAnimationsCallback
import skins.ftue.animation.ShowSkinsTooltipCallback
import skins.ftue.animation.SkinsFtueMachineViewBase as SkinsFtueBaseView
import kotlinx.coroutines.launch
import app.prefs.UserStore
import common.SoundManager
import scopes.CoroutineScopes

class SkinsFtueMachineView(context: Context, attrs: AttributeSet?) : SkinsFtueBaseView(context, attrs, android.R.attr.textViewStyle) {

    lateinit var soundManager: SoundManager

    lateinit var userModelPrefs: UserStore
    val binding: AnimatedTooltipBinding
    /**
     * Starts at InitialState and is advanced only by nextState in this class; it is public, so
     * outside code can also set it.
     */
    var state : SkinsFtueState = SkinsFtueState.InitialState

    /**
     * Each defaults to a no-op callback; onShowSkinsGallery is read when ShowStoreState starts and
     * onShowFreeSkin is invoked when TooltipFourState starts.
     */
    var onShowSkinsGallery: () -> Unit = NoOpCallbackFive
    var onShowFreeSkin: () -> Unit = NoOpCallbackFour
    var onClaimFreeSkin: () -> Unit = NoOpCallbackTwo
    var onFtueCompleted: () -> Unit = NoOpCallbackThree

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_skins_ftue_machine, this, false)
        addView(view)

        // Every required child must be present; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Kept as a plain View with no cast; only its presence is required.
        val chatViewStub = ViewBindings.findChildViewById<View>(view, R.id.chat_view_stub)
            ?: throw missingView(R.id.chat_view_stub)
        val layout = view as ConstraintLayout
        val arrow = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_arrow) as LottieAnimationView?
            ?: throw missingView(R.id.skins_ftue_arrow)
        val background = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_bg) as ImageView?
            ?: throw missingView(R.id.skins_ftue_bg)
        val claimButton = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_claim_button) as ImageButton?
            ?: throw missingView(R.id.skins_ftue_claim_button)
        val claimButtonContainer = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_claim_button_container) as FrameLayout?
            ?: throw missingView(R.id.skins_ftue_claim_button_container)
        val claimText = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_claim_text) as OutlineTextView?
            ?: throw missingView(R.id.skins_ftue_claim_text)
        val bunny = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_norbevex_bunny) as LottieAnimationView?
            ?: throw missingView(R.id.skins_ftue_norbevex_bunny)
        // The guidelines are checked only for presence; their results are discarded, so a missing
        // one still aborts construction.
        ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_h_guide_27) as Guideline?
            ?: throw missingView(R.id.skins_ftue_h_guide_27)
        ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_h_guide_73) as Guideline?
            ?: throw missingView(R.id.skins_ftue_h_guide_73)
        ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_h_guide_80) as Guideline?
            ?: throw missingView(R.id.skins_ftue_h_guide_80)
        val introAnimation = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_intro_animation) as LottieAnimationView?
            ?: throw missingView(R.id.skins_ftue_intro_animation)
        val makeoverButton = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_makeover_button) as ImageView?
            ?: throw missingView(R.id.skins_ftue_makeover_button)
        val tapToContinueText = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_tap_to_continue_text) as LottieAnimationView?
            ?: throw missingView(R.id.skins_ftue_tap_to_continue_text)
        val title = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_title) as ImageView?
            ?: throw missingView(R.id.skins_ftue_title)
        val tooltip = ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_tooltip) as AnimatedContentTooltip?
            ?: throw missingView(R.id.skins_ftue_tooltip)
        ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_v_guide_65) as Guideline?
            ?: throw missingView(R.id.skins_ftue_v_guide_65)
        ViewBindings.findChildViewById<View>(view, R.id.tooltip_guide_bottom) as Guideline?
            ?: throw missingView(R.id.tooltip_guide_bottom)
        ViewBindings.findChildViewById<View>(view, R.id.tooltip_guide_start) as Guideline?
            ?: throw missingView(R.id.tooltip_guide_start)

        // The root ConstraintLayout is passed in two slots, so both refer to the same inflated
        // view.
        binding = AnimatedTooltipBinding(
            layout, chatViewStub, layout, arrow, background, claimButton, claimButtonContainer,
            claimText, bunny, introAnimation, makeoverButton, tapToContinueText, title, tooltip
        )

        // The layout editor preview skips the click wiring and the localized string lookup.
        if (!isInEditMode) {
            // The root tap goes through ClickHandler with code 1, the same code the makeover
            // button gets in MakeoverPulseState.
            layout.setOnClickListener(ClickHandler(this, 1))
            claimText.text = a1_2.localizedString("skins_store_CTA_claim")
        }
    }

    fun nextState() {
        // Returning here makes DoneState terminal: its animations below run only on the single
        // transition into it, and later calls change nothing.
        if (state == DoneState) return
        // Each call advances exactly one step; for example, three calls starting from InitialState
        // end in BunnySlideState.
        state = when (state) {
            InitialState -> IntroFadeState

            IntroFadeState -> MakeoverPulseState // Make over button pulsing / glowing
            MakeoverPulseState -> BunnySlideState
            BunnySlideState -> ShowStoreState

            ShowStoreState -> StoreClosedState

            StoreClosedState -> ArrowHintState
            ArrowHintState -> ClaimPendingState

            ClaimPendingState -> TooltipThreeState

            TooltipThreeState -> CompletingState
            CompletingState ->  TooltipFourState

            TooltipFourState -> ClaimPulseState // Claim button pulsing / glowing
            ClaimPulseState -> DoneState // FTUE completed
            DoneState -> DoneState // End FTUE here.
        }

        if (state == SkinsFtueState.InitialState) return

        // InitialState and the three states with waitsForInput true fall to else, so entering them
        // starts nothing and the sequence stays put until another nextState call.
        when (state) {

            IntroFadeState -> {
                val scheduler = ScheduledAnimator()

                val next = NextStateReference(this)

                // Timeline: the background fades over 495 ms; the title scales 0→1.2→0.9→1 from
                // 495 to 1485 ms (495 + 990), when LogFrameRangeCallback runs;
                // ResetAnimationsCallback runs at 2475 ms and the next-step callback at 2970 ms.
                scheduler.add(ViewAnimations.animateAlphaDefault(binding.skinsFtueBg, 495L))
                scheduler.scheduleAnimators(
                    495L,
                    ViewAnimations.animateScaleValues(binding.skinsFtueTitle, *floatArrayOf(0f, 1.2f, 0.9f, 1f), duration = 990L)
                )
                scheduler.scheduleRunnables(1485L, LogFrameRangeCallback(binding))
                scheduler.scheduleRunnables(2475L, ResetAnimationsCallback(binding))
                scheduler.scheduleRunnables(2970L, next)
                // If no lifecycle scope is available, the scheduler is never started and none of
                // this step's timed callbacks run, so the sequence does not advance on its own.
                val scope = CoroutineScopes.lifecycleScope(this)
                scope?.launch {
                    scheduler.start()
                }
            }
            MakeoverPulseState -> {
                with(binding.skinsFtueMakeoverButton) {
                    // The makeover button uses the same ClickHandler code 1 as the root tap.
                    setOnClickListener(ClickHandler(this@SkinsFtueMachineView, 1))
                }
                val scheduler = ScheduledAnimator()

                val fadeInAnimator = ViewAnimations.animateAlphaDefault(binding.skinsFtueMakeoverButton, 495L) // Show button
                scheduler.add(fadeInAnimator)

                val makeOverPulse = ViewAnimations.animateScaleValues(binding.skinsFtueMakeoverButton, *floatArrayOf(1.1f, 1.2f, 1.1f), duration = 891L)
                // The pulse cycles 1.1→1.2→1.1 every 891 ms without end; this step schedules no
                // timed follow-up, so it lasts until another nextState call.
                makeOverPulse.repeatCount = ValueAnimator.INFINITE
                scheduler.add(makeOverPulse)

                val scope = CoroutineScopes.lifecycleScope(this)
                scope?.launch {
                    scheduler.start()
                }

            }
            BunnySlideState -> {
                val scheduler = ScheduledAnimator()

                val nextStateAlt = NextStateReferenceAlt(this)

                // Widths are read now, so the view must already be laid out, or the end values
                // become 0; for example, a 1080 px root and a 400 px title give (1080 + 400) / 2 =
                // 740. The sparkle array mirrors this with the opposite sign.
                val bunnySpin = floatArrayOf(0f, -30f, (binding.root.width + binding.skinsFtueTitle.width) / 2f)
                val sparkleSpin = floatArrayOf(0f, 30f, -(binding.root.width + binding.sparkleAnimation.width) / 2f)
                // The fade lasts 990 ms, and the next-step callback is scheduled at 1980 ms, twice
                // that.
                scheduler.add(ViewAnimations.fadeOutListCtor(330L * 3, listOf(binding.skinsFtueBg, binding.introAnimation)))
                scheduler.add(ViewAnimations.startSpin(binding.skinsFtueTitle, *bunnySpin))
                scheduler.add(ViewAnimations.startSpin(binding.sparkleAnimation, *sparkleSpin))
                scheduler.schedule(PlayAnimationCallback(binding))
                scheduler.scheduleRunnables(330L * 6, nextStateAlt)
                val scope = CoroutineScopes.lifecycleScope(this)
                scope?.launch { scheduler.start() }
            }
            ShowStoreState -> {
                val scheduler = ScheduledAnimator()
                val tooltipCallback = ShowSkinsTooltipCallback(this)
                // The callback is captured when this step starts, so reassigning
                // onShowSkinsGallery afterwards does not change this run.
                val skinsGalleryCallback = onShowSkinsGallery

                scheduler.schedule(PlayIntroLoopCallback(binding))
                // The tooltip callback fires at 600 ms and the gallery callback at 930 ms,
                // measured from scheduler start.
                scheduler.scheduleRunnables(200L * 3, tooltipCallback)
                scheduler.scheduleRunnables(310L * 3, skinsGalleryCallback)
                val scope = CoroutineScopes.lifecycleScope(this)
                scope?.launch { scheduler.start() }

            }
            ArrowHintState -> {
                // The animator returned by showTooltip is not used here; the tooltip's
                // continuation is nextState.
                showTooltip(TooltipStyle.SKINS_FTUE_2)

                with(binding.loopAnimation) {
                    // Playback is limited to frames 25 to 60 before it starts.
                    setMinAndMaxFrame(25, 60)
                    playAnimation()
                }
            }
            TooltipThreeState -> {
                showTooltip(TooltipStyle.SKINS_FTUE_3)
            }
            TooltipFourState -> {
                showTooltip(TooltipStyle.SKINS_FTUE_4)
                // Invoked in the same call right after the tooltip is requested, without waiting
                // for the tooltip to finish.
                onShowFreeSkin()
            }
            ClaimPulseState -> {
                // Only at this step does the close button become clickable, routed through
                // ClickDispatcher2 with code 5.
                with(binding.closeButton) {
                    isClickable = true
                    setOnClickListener(ClickDispatcher2(this@SkinsFtueMachineView, 5))
                }

                val scheduler = ScheduledAnimator()

                scheduler.add(ViewAnimations.animateAlphaDefault(binding.skinsFtueClaimButtonContainer, 495L))

                // The claim container fades in over 495 ms and then pulses 1→1.1→1 every 891 ms,
                // repeating with no end.
                val betPulse = ViewAnimations.animateScaleValues(binding.skinsFtueClaimButtonContainer, *floatArrayOf(1f, 1.1f, 1f), duration = 891L)
                betPulse.repeatCount = ValueAnimator.INFINITE
                scheduler.add(betPulse)

                val scope = CoroutineScopes.lifecycleScope(this)
                scope?.launch {
                    scheduler.start()
                }
            }
            DoneState -> {
                val scheduler = ScheduledAnimator()
                // CompleteFtueCallback is scheduled at 495 ms, the same length as the container
                // fade, so it runs as the fade ends.
                scheduler.add(ViewAnimations.animateAlphaFixed(binding.container, 495L))

                scheduler.scheduleRunnables(495L, CompleteFtueCallback(this))
                val scope = CoroutineScopes.lifecycleScope(this)
                scope?.launch { scheduler.start() }
            }
            else -> Unit
        }
    }

    /**
     * SKINS_FTUE_1 uses showFirst and every other style uses showNext; in this class only styles
     * 2, 3 and 4 are passed, so showNext is taken. Both receive a reference to nextState, so the
     * tooltip can advance the sequence, and the tooltip's ScheduledAnimator is returned.
     */
    fun showTooltip(style: TooltipStyle): ScheduledAnimator {
        val nextTooltip = ::nextState
        return if (style == TooltipStyle.SKINS_FTUE_1) {
            binding.tooltip.showFirst(style, nextTooltip)
        } else {
            binding.tooltip.showNext(style, nextTooltip)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
