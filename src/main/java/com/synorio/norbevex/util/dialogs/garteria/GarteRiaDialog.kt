/*
 * Runs a tutorial dialog as a fixed sequence of states held in step: each advanceStep call moves
 * to the next state, then starts that state's animations, sounds or tooltips on the views bound in
 * onCreateView. The first call comes from onViewCreated, and back presses call it on dismissible
 * states. The dialog is also handed to the callbacks given to animations and tooltips. The order
 * runs Phase2, Phase4, Phase3, Phase5, then each phase up to Phase15, after which Phase1 holds for
 * good. At Phase15 the container stops taking clicks, and onDialogTouch forwards touches inside
 * touchBounds to fragments below.
 */
package com.synorio.norbevex.util.dialogs.garteria

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.R
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip
import kotlinx.coroutines.launch
import app.norbevex.StringResources
import app.garteria.GarteRiaDialogArgs
import app.garteria.GarteRiaDialogBase
import app.garteria.GarteRiaFadeInCoroutine
import app.garteria.GarteRiaNextStateFunction
import app.garteria.GarteRiaNextStateRefB
import app.garteria.GarteRiaNextStateRefC
import app.garteria.GarteRiaNextStateRefD
import app.garteria.GarteRiaNextStateRefE
import app.garteria.GarteRiaScaleOutCoroutine
import app.garteria.GarteRiaStartAction
import app.garteria.DialogClickListener2
import app.garteria.NextStateFunction
import app.garteria.ObserveMainNavigationSequence
import app.garteria.StartBeamsRotationFunction
import app.garteria.StopBeamsRotationFunction
import app.ui.binding2.GarteRiaBinding2
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import app.ui.util.getViewColor
import common.util.FormatUtils
import app.dialog.DialogActionListener
import app.touch.DialogTouchTarget
import app.prefs.UserStore
import animations.fadeInList

class GarteRiaDialog : GarteRiaDialogBase<GarteRiaBinding2>(), DialogActionListener {
  override val themeResId: Int = R.style.DialogAlphaTheme
  /**
   * Starts at Phase2 so the call in onViewCreated moves straight to Phase4; no Phase2 work ever
   * runs.
   */
  var step: GarteRiaState = GarteRiaState.Phase2
  /**
   * Navigation arguments; only initialKeysAmount is read, in Phase11.
   */
  val viewModel: GarteRiaDialogArgs by navArgs()
  /**
   * Set by onCreateView and nulled by clearBinding; every state reaches views through
   * binding?.run, so advancing after clearing changes only step.
   */
  var binding: GarteRiaBinding2? = null
  /**
   * Starts empty, and an empty Rect contains no point, so nothing is forwarded until the bounds
   * are set.
   */
  var touchBounds = Rect()

  // While the last step is shown, touches inside the bounds are forwarded to the screens below the dialog.
  override fun onDialogTouch(event: MotionEvent) {
    if (step == GarteRiaState.Phase15) {
      // MOVE events are dropped and other actions are forwarded; a tap at (40, 80) with bounds (0,
      // 0, 100, 100) passes, a drag across the same spot sends only its non-move events.
      if (event.action != MotionEvent.ACTION_MOVE && touchBounds.contains(
          event.x.toInt(), event.y.toInt()
        )
      ) {
        // Each fragment in the same manager is checked: touch targets get the event directly, and
        // a NavHostFragment passes it one level down to its children.
        parentFragmentManager.fragments.forEach { fragment ->
          if (fragment is DialogTouchTarget) {
            fragment.dispatchDialogTouch(event)
          } else if (fragment is NavHostFragment) {
            dispatchToChildren(fragment, event)
          }
        }
        // The dialog's own child fragments get the event last, after the sibling fragments.
        dispatchToChildren(this@GarteRiaDialog, event)
      }
    }
  }

  override fun onBackPressedDismiss() {
    // Other states ignore the back press entirely, with no sound and no advance.
    if (step.dismissible) {
      sharedState.playTap()
      advanceStep()
    }
  }

  override fun clearBinding() {
    binding = null
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.dialog_keys_ftue, container, false)
    val layout = view as FrameLayout
    // Holds the id being looked up, so the exception below names the first view missing from the
    // layout.
    var missingId = R.id.glow_v_guide
    // The labelled do-while(false) runs once; a null lookup breaks out to the throw, while success
    // returns from inside.
    bind@ do {
      val glowVGuide = ViewBindings.findChildViewById<View>(view, R.id.glow_v_guide) ?: break@bind
      missingId = R.id.key_h_guide
      val keyHGuide = ViewBindings.findChildViewById<View>(view, R.id.key_h_guide) ?: break@bind
      missingId = R.id.key_v_guide
      val keyVGuide = ViewBindings.findChildViewById<View>(view, R.id.key_v_guide) ?: break@bind
      missingId = R.id.keys_ftue_arrow
      // The nullable cast keeps a missing view null for the break; a view of another class throws
      // ClassCastException instead.
      val garteRiaArrow = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_arrow) as ImageView? ?: break@bind
      missingId = R.id.keys_ftue_background
      val garteRiaBackground = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_background) as GarteRiaBackgroundView? ?: break@bind
      missingId = R.id.keys_ftue_norbevex
      val garteRiaNorbevex = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_norbevex) as GarteRiaNorbevex? ?: break@bind
      missingId = R.id.keys_ftue_glow
      val garteRiaGlow = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_glow) as ImageView? ?: break@bind
      missingId = R.id.keys_ftue_key_animation
      val garteRiaKeyAnimation = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_key_animation) as LottieAnimationView? ?: break@bind
      missingId = R.id.keys_ftue_small_widget
      val garteRiaSmallWidget = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_small_widget) as GarteRiaSmallWidget? ?: break@bind
      missingId = R.id.keys_ftue_stars
      val garteRiaStars = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_stars) as ImageView? ?: break@bind
      missingId = R.id.keys_ftue_tap_to_collect
      val garteRiaTapToCollect = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_tap_to_collect) as TextView? ?: break@bind
      missingId = R.id.keys_ftue_title_animation
      val garteRiaTitleAnimation = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_title_animation) as LottieAnimationView? ?: break@bind
      missingId = R.id.keys_ftue_tooltip
      val garteRiaTooltip = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_tooltip) as AnimatedContentTooltip? ?: break@bind
      missingId = R.id.tooltip_guide_bottom
      val tooltipGuideBottom = ViewBindings.findChildViewById<View>(view, R.id.tooltip_guide_bottom) ?: break@bind
      missingId = R.id.tooltip_guide_start
      val tooltipGuideStart = ViewBindings.findChildViewById<View>(view, R.id.tooltip_guide_start) ?: break@bind
      // The root FrameLayout fills the first two slots.
      binding = GarteRiaBinding2(
        layout,
        layout,
        glowVGuide,
        keyHGuide,
        keyVGuide,
        garteRiaArrow,
        garteRiaBackground,
        garteRiaNorbevex,
        garteRiaGlow,
        garteRiaKeyAnimation,
        garteRiaSmallWidget,
        garteRiaStars,
        garteRiaTapToCollect,
        garteRiaTitleAnimation,
        garteRiaTooltip,
        tooltipGuideBottom,
        tooltipGuideStart,
      )
      return layout
    } while (false)
    // Reached only when a lookup returned null.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.run {
      // Until Phase15 removes it, a tap anywhere on the container goes to DialogClickListener2
      // with this dialog and 0.
      ftueContainer.setOnClickListener(DialogClickListener2(this@GarteRiaDialog, 0))
      textView.text = StringResources.localized("keys_tutorial_CTA_tap_to_collect")
    }

    // The first advance moves Phase2 to Phase4 and starts the intro.
    advanceStep()

    // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
    lifecycleScope.launch { ObserveMainNavigationSequence(this@GarteRiaDialog)() }
  }

  /** The user's store, where the tutorial's tap marks the tutorial seen. */
  fun dataStoreStorage(): UserStore = navigationViewModel.userModelPrefs

  /**
   * Goes one level deep only; grandchild fragments are not visited.
   */
  fun dispatchToChildren(fragment: Fragment, event: MotionEvent) {
    fragment.childFragmentManager.fragments.forEach { child ->
      if (child is DialogTouchTarget) {
        child.dispatchDialogTouch(event)
      }
    }
  }

  /**
   * The first when maps each state to its successor and must cover every state; the second applies
   * the new state. Phase4 runs before Phase3 because Phase3 pauses what Phase4 started.
   */
  fun advanceStep() {
    step = when (step) {
      // Phase1 is terminal: it maps to itself and its branch below does nothing.
      GarteRiaState.Phase1 -> GarteRiaState.Phase1
      GarteRiaState.Phase2 -> GarteRiaState.Phase4
      GarteRiaState.Phase3 -> GarteRiaState.Phase5
      GarteRiaState.Phase4 -> GarteRiaState.Phase3
      GarteRiaState.Phase5 -> GarteRiaState.Phase6
      GarteRiaState.Phase6 -> GarteRiaState.Phase7
      GarteRiaState.Phase7 -> GarteRiaState.Phase8
      GarteRiaState.Phase8 -> GarteRiaState.Phase9
      GarteRiaState.Phase9 -> GarteRiaState.Phase10
      GarteRiaState.Phase10 -> GarteRiaState.Phase11
      GarteRiaState.Phase11 -> GarteRiaState.Phase12
      GarteRiaState.Phase12 -> GarteRiaState.Phase13
      GarteRiaState.Phase13 -> GarteRiaState.Phase14
      GarteRiaState.Phase14 -> GarteRiaState.Phase15
      GarteRiaState.Phase15 -> GarteRiaState.Phase1
    }

    // Phase1, Phase2, Phase7 and Phase13 change no views here.
    when (step) {
      GarteRiaState.Phase1 -> Unit
      GarteRiaState.Phase2 -> Unit
      // Pausing, then clamping the gift to frames 83–135 and the stars to 75–135, leaves Phase5's
      // resume to play only those tails.
      GarteRiaState.Phase3 -> binding?.run {
        giftIcon.apply {
          pauseAnimation()
          setMinAndMaxFrame(83, 135)
        }

        starEffect.apply {
          pauseAnimation()
          setMinAndMaxFrame(75, 135)
        }
      }
      GarteRiaState.Phase4 -> binding?.run {
        ScheduledAnimator().apply {
          // The three views fade in over 330 ms, and the beam rotation is scheduled at 330 ms,
          // when the fade ends.
          add(fadeInList(330L, listOf(giftIconFrame, giftIconGlow, textView)))
          scheduleRunnables(330L, StartBeamsRotationFunction(this@run))
        }.also {
          lifecycleScope.launch { GarteRiaFadeInCoroutine(it).run() }
        }

        // Fires once when the gift animation reaches frame 30, handing the dialog to
        // GarteRiaNextStateFunction.
        giftIcon.addAnimatorUpdateListener(
          FrameEndListener(
            frame = 30,
            view = giftIcon,
            callback = GarteRiaNextStateFunction(this@GarteRiaDialog),
          )
        )

        giftIcon.resumeAnimation()
        sharedState.playGarteRiaIntro()
        starEffect.resumeAnimation()
      }
      GarteRiaState.Phase5 -> binding?.run {
        ScheduledAnimator().apply {
          // The beams stop first; then the frame, glow and text fade and scale out over 260 ms.
          schedule(StopBeamsRotationFunction(this@run))
          add(ViewAnimations.fadeOutScale(giftIconFrame, 260L))
          add(ViewAnimations.fadeOutScale(giftIconGlow, 260L))
          add(ViewAnimations.fadeOutScale(textView, 260L))
        }.also {
          lifecycleScope.launch { GarteRiaScaleOutCoroutine(it)() }
        }

        // Frame 114 lies inside the 83–135 range set in Phase3, so this fires partway through the
        // resumed tail.
        giftIcon.addAnimatorUpdateListener(
          FrameEndListener(
            frame = 114,
            view = giftIcon,
            callback = NextStateFunction(this@GarteRiaDialog),
          )
        )

        giftIcon.resumeAnimation()
        sharedState.playGarteRiaFlyingKey()
        starEffect.resumeAnimation()
      }
      GarteRiaState.Phase6 -> binding?.run {
        // The small widget is made visible before Norbevex animates in; the step only continues when
        // that animation ends.
        smallWidget.binding.panel.visibility = View.VISIBLE

        norbevex.animateIn(
          onEnd = GarteRiaStartAction(
            dialog = this@GarteRiaDialog,
            tooltipHost = this@run,
          ),
        )
      }
      GarteRiaState.Phase7 -> Unit
      GarteRiaState.Phase8 -> binding?.run {
        tooltip.show(
          style = AnimatedContentTooltip.TooltipStyle.KEYS_FTUE_2,
          callback = GarteRiaNextStateRefB(this@GarteRiaDialog),
        )
      }
      GarteRiaState.Phase9 -> binding?.run {
        // The hand follows norbevex's keyframes over 2970 ms at constant speed; nothing here
        // reacts when it ends.
        ObjectAnimator.ofPropertyValuesHolder(
          /* target = */ norbevex.binding.hand,
          /* ...values = */ *norbevex.getHandAnimationKeyframeValues(),
        ).apply {
          duration = 2970L
          interpolator = LinearInterpolator()
          start()
        }
      }
      GarteRiaState.Phase10 -> binding?.run {
        tooltip.show(
          style = AnimatedContentTooltip.TooltipStyle.KEYS_FTUE_3,
          callback = GarteRiaNextStateRefC(this@GarteRiaDialog),
        )
      }
      GarteRiaState.Phase11 -> binding?.run {
        viewModel.let { args ->
          smallWidget.binding.titleText.let { text ->
            text.text = FormatUtils.formatThousands(args.initialKeysAmount)
            ViewAnimations.animateScaleValues(text, 0f, 1f, duration = 330L)
          }.start()

          // The arrow's alpha animation runs over 495 ms alongside the number.
          ViewAnimations.animateAlphaDefault(dailyGiftArrow, 495L).start()
        }
      }
      GarteRiaState.Phase12 -> binding?.run {
        tooltip.show(
          style = AnimatedContentTooltip.TooltipStyle.KEYS_FTUE_4,
          callback = GarteRiaNextStateRefD(this@GarteRiaDialog),
        )

        // The inner binding?.run yields the animator or null, so start is skipped once the binding
        // is cleared.
        binding?.run {
          dailyGiftArrow.let { ViewAnimations.animateAlphaFixed(it, 495L) }
        }?.start()
      }
      GarteRiaState.Phase13 -> Unit
      GarteRiaState.Phase14 -> {
        binding?.run {
          tooltip.show(
            style = AnimatedContentTooltip.TooltipStyle.KEYS_FTUE_5,
            callback = GarteRiaNextStateRefE(this@GarteRiaDialog),
          )
        }

        // The result is set as Phase14 begins, while its tooltip is still showing, under the key
        // "KEYS_FTUE_DIALOG_CALLBACK".
        setResult(GarteRiaDialogAction.OpenBeginnersCategory, "KEYS_FTUE_DIALOG_CALLBACK")
      }
      GarteRiaState.Phase15 -> binding?.run {
        // The container stops taking clicks and turns transparent, so the screens below show and
        // receive the touches that onDialogTouch forwards.
        ftueContainer.apply {
          setOnClickListener(null)
          isClickable = false
          isFocusable = false
          setBackgroundColor(getViewColor(R.color.colorTransparent))
        }
      }
    }
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  // Runs the callback once, as soon as the animation reaches the given frame.
  class FrameEndListener(
    val frame: Int,
    val view: LottieAnimationView,
    val callback: Function0<Unit>,
  ) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
      // The check uses >= rather than ==, so a target frame the animation skips over still
      // triggers.
      if (view.frame >= frame) {
        // The listener is removed before the callback runs, so later updates, or updates from
        // inside the callback, cannot fire it twice.
        view.removeUpdateListener(this)
        callback()
      }
    }
  }
}
