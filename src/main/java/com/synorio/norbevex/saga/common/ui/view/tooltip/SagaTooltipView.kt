/*
 * A popup tooltip that places itself next to an anchor rectangle, picks an arrow drawable for the
 * screen quadrant the anchor falls in, and grows out of the anchor with a fade and scale
 * animation. show computes the arrow, padding and position fields, applies them to the binding,
 * and then starts the show animation and an optional timed hide. hide plays the reverse animation
 * and then hides the view. The flags isShowing, isHiding and hidePending coordinate the two
 * animations, so a hide requested mid-show runs after the show ends. showGeneration lets a delayed
 * hide skip itself once a newer show has happened, and tapping the container hides the tooltip.
 */
package com.synorio.norbevex.saga.common.ui.view.tooltip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.synorio.norbevex.R
import f5.Localizer as ActivityGuard
import i6.AnimatorEndAdapter
import k6.AutoHideTimer
import k6.TooltipData
import k6.TooltipText
import kotlin.math.roundToInt
import q4.CoroutineDelay
import q4.PriceFormatter
import y4.SagaTooltipBinding

class SagaTooltipView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, DEFAULT_VALUE) {

  private val tooltipWidth = resources.getDimensionPixelSize(R.dimen.saga_tooltip_width)
  // The height and arrow sizes derive from the width resource. For example, a width of 200 px
  // gives a height of 170, an arrowHeight of 38.76 and an arrowInset of 8.5.
  private val tooltipHeight = (tooltipWidth * 0.85f).roundToInt()
  private val arrowHeight = tooltipHeight * 0.228f
  private val arrowInset = tooltipHeight * 0.05f

  // With a single end value, the animator starts from the view's current alpha.
  private val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f)
  private val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1f)
  private val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1f)

  // These are read once at construction and used to decide which half of the screen the anchor
  // lies in.
  private val screenWidth = resources.displayMetrics.widthPixels
  private val screenHeight = resources.displayMetrics.heightPixels

  private var binding: SagaTooltipBinding? = null
  private var autoHideTimer: CountDownTimer? = null

  private var isShowing = false
  private var isHiding = false
  private var animateEnabled = true
  private var hideAnimator: AnimatorSet? = null
  private var hidePending = false
  // Every show increments this, and a delayed hide compares against it to tell whether it is still
  // current.
  private var showGeneration = 0

  private var arrowBackground: Int = -1
  private var arrowX: Float = 0f
  private var arrowY: Float = 0f
  private var arrowDirection = 0
  private var contentPaddingTop = 0f
  private var contentPaddingBottom = 0f

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_saga_tooltip, this, false).let {
      addView(it)
      binding = SagaTooltipBinding.bind(it)
      binding?.apply {
        container.setOnClickListener {
          hide()
        }
      }
    }
  }

// region Manage view

  fun show(data: TooltipData) {
    animateEnabled = data.animate
    showGeneration++
    hidePending = false
    // 0: tooltip beside the anchor with a corner arrow, 1: tooltip under the anchor with a centered arrow
    when (data.position.ordinal) {
      0 -> {
        val arrow = data.arrow
        // The reference point is 30% across and halfway down the anchor. For example, an anchor at
        // x=100 with width 50 gives an arrowX of 115.
        val arrowX = arrow.x + arrow.width * 0.3f
        val arrowY = arrow.y + arrow.height * 0.5f
        val isArrowOnTop = arrow.y < screenHeight / 2
        val isArrowOnLeftSide = arrow.x < screenWidth / 2
        // Each flag is a distinct bit, so each of the four combinations is a unique value that the
        // when below can match.
        arrowDirection = (if (isArrowOnTop) LAYOUT_DIRECTION_TOP else LAYOUT_DIRECTION_BOTTOM) or
            (if (isArrowOnLeftSide) LAYOUT_DIRECTION_LEFT else LAYOUT_DIRECTION_RIGHT)
        // The pivot sits at the reference point, so the show and hide scaling grows from the
        // anchor and shrinks back toward it.
        this.pivotX = arrowX
        this.pivotY = arrowY
        binding?.image?.scaleX = 1f
        when (arrowDirection) {
          LAYOUT_DIRECTION_TOP or LAYOUT_DIRECTION_LEFT -> {
            this.arrowBackground = R.drawable.tooltip_up_left_arrow_background
            // The container starts 15% of the width left of the reference point, so with a 200 px
            // width, 115 - 30 gives 85.
            this.arrowX = arrowX - tooltipWidth * 0.15f
            this.arrowY = arrowY
            this.contentPaddingTop = arrowInset
            this.contentPaddingBottom = 0f
          }
          LAYOUT_DIRECTION_BOTTOM or LAYOUT_DIRECTION_LEFT -> {
            this.arrowBackground = R.drawable.tooltip_down_right_arrow_background
            // The down-right drawable is mirrored horizontally for this direction. The flip is
            // reset to 1 before the when, so other directions are drawn unmirrored.
            binding?.image?.scaleX = -1f
            this.arrowX = arrowX - tooltipWidth * 0.15f
            // Bottom placements move the tooltip up by 94% of its height so it sits above the
            // anchor, and arrowHeight of padding is reserved below the text.
            this.arrowY = arrowY - tooltipHeight * 0.94f
            this.contentPaddingTop = 0f
            this.contentPaddingBottom = arrowHeight
          }
          LAYOUT_DIRECTION_TOP or LAYOUT_DIRECTION_RIGHT -> {
            this.arrowBackground = R.drawable.tooltip_up_right_arrow_background
            this.arrowX = arrowX - tooltipWidth * 0.7f
            this.arrowY = arrowY
            this.contentPaddingTop = arrowInset
            this.contentPaddingBottom = 0f
          }
          LAYOUT_DIRECTION_BOTTOM or LAYOUT_DIRECTION_RIGHT -> {
            this.arrowBackground = R.drawable.tooltip_down_right_arrow_background
            this.arrowX = arrowX - tooltipWidth * 0.7f
            this.arrowY = arrowY - tooltipHeight * 0.94f
            this.contentPaddingTop = 0f
            this.contentPaddingBottom = arrowHeight
          }
        }
      }
      // The anchor x is used as given, with no offset, for both the pivot and the container's x.
      1 -> {
        val arrow = data.arrow
        val arrowY = arrow.y + arrow.height * 0.55f
        this.pivotX = arrow.x.toFloat()
        this.pivotY = arrowY
        this.arrowX = arrow.x.toFloat()
        this.arrowY = arrowY
        this.arrowBackground = R.drawable.tooltip_top_center_arrow_background
        this.contentPaddingTop = arrowInset
        this.contentPaddingBottom = 0f
      }
      else -> Unit
    }
    binding?.apply {
      image.setImageResource(arrowBackground)
      setText(data.text)
      textRoot.apply {
        // The padding comes from the placement, and toInt truncates, so 38.76 becomes 38 px.
        setPadding(paddingLeft, contentPaddingTop.toInt(), paddingRight, contentPaddingBottom.toInt())
      }
      container.apply {
        x = arrowX
        y = arrowY
      }
      // A running hide animation is cancelled first so its end listener does not hide the new
      // tooltip.
      if (isHiding) hideAnimator?.cancel()
      // isHiding is read again after the cancel, so the show branch runs only when no hide is
      // still in progress at this point.
      if (!isHiding) {
        isVisible = true
        if (animateEnabled) {
          // Scale restarts from 0.5 on every show, while alpha animates from its current value up
          // to 1.
          alphaAnimator.setFloatValues(1f)
          scaleXAnimator.setFloatValues(0.5f, 1f)
          scaleYAnimator.setFloatValues(0.5f, 1f)
          AnimatorSet().apply {
            playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
            duration = 350
          }.apply {
            // This marks the show as running, so a hide that arrives before the end is deferred
            // through hidePending.
            isShowing = true
            addListener(object : AnimatorEndAdapter() {
              override fun onAnimationEnd(animation: Animator?) {
                isShowing = false
                if (hidePending) {
                  hidePending = false
                  hide()
                }
              }
            })
          }.also {
            it.start()
          }
        } else {
          this@SagaTooltipView.alpha = 1f
          this@SagaTooltipView.scaleX = 1f
          this@SagaTooltipView.scaleY = 1f
        }
      }

      // Any previous countdown is stopped and its text hidden before the new duration rule is
      // applied.
      timerText.isVisible = false
      autoHideTimer?.cancel()
      // A positive duration with autoHide starts a visible countdown, and a positive duration
      // without it schedules a silent delayed hide. A zero or negative duration leaves the tooltip
      // up until it is tapped or a caller hides it.
      if (data.duration > 0 && data.autoHide) {
        timerText.isVisible = true
        autoHideTimer?.cancel()
        autoHideTimer = AutoHideTimer(this@SagaTooltipView, data.duration).also {
          it.start()
        }
      } else if (data.duration > 0) {
        // The current generation is captured, so this delayed hide does nothing if show was called
        // again before it fires.
        val generation = showGeneration
        CoroutineDelay.launchDelayed(this@SagaTooltipView, data.duration) {
          if (generation == showGeneration) hide()
        }
      }
    }
  }

  fun hide() {
    // A hide request during the show animation is deferred until the show animation ends.
    if (isShowing) {
      hidePending = true
      return
    }
    // Without animation, the view is hidden at once with no fade.
    if (!animateEnabled) {
      isVisible = false
      return
    }
    // This reverses the show, fading to 0 and shrinking to half size from the current values over
    // 250 ms, after which the end listener hides the view.
    alphaAnimator.setFloatValues(0f)
    scaleXAnimator.setFloatValues(0.5f)
    scaleYAnimator.setFloatValues(0.5f)
    AnimatorSet().apply {
      playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
      duration = 250
    }.apply {
      isHiding = true
      addListener(object : AnimatorEndAdapter() {

        override fun onAnimationEnd(animation: Animator?) {
          isVisible = false
          isHiding = false
        }

      })
    }.also {
      // The animator is kept so that a following show can cancel it.
      hideAnimator = it
      it.start()
    }
    autoHideTimer?.cancel()
  }

  override fun onDetachedFromWindow() {
    // This stops the countdown once the view leaves the window.
    autoHideTimer?.cancel()
    super.onDetachedFromWindow()
  }

// endregion

// region Setup view

  private fun setText(message: TooltipText) {
    // The text is looked up by key. Any args are passed to PriceFormatter.format as varargs, and
    // with no args the looked-up string is shown unchanged.
    var messageText: String = ActivityGuard.getString(message.key)
    binding?.text?.let { text ->
      if (message.args.isNotEmpty()) {
        messageText = PriceFormatter
          .format(
            messageText,
            *message.args
              .toTypedArray()
          )
      }
      text.text = messageText
    }
  }

// endregion

  companion object {
    private const val DEFAULT_VALUE = 0

    /**
     * These single-bit values are combined with or in show, so TOP or LEFT is 5, BOTTOM or LEFT is
     * 6, TOP or RIGHT is 9 and BOTTOM or RIGHT is 10.
     */
    private const val LAYOUT_DIRECTION_TOP = 1
    private const val LAYOUT_DIRECTION_BOTTOM = 2
    private const val LAYOUT_DIRECTION_LEFT = 4
    private const val LAYOUT_DIRECTION_RIGHT = 8
  }

}
