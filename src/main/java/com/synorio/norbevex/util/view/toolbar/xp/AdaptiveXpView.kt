/*
 * Shows XP level and progress through one of two child displays, boost or regular, chosen on each
 * access by the boolean in userLevelPrefs.config. Reads such as the text views, progress bar and
 * previousProgress go to the active child. Level, dimming and progress writes go to both children,
 * so either is current when config flips. animateProgress drives setProgress on each frame, and
 * setLogoVisible publishes to XpLockHolder.lockState, the stream subscribed to during
 * construction.
 */
package com.synorio.norbevex.util.view.toolbar.xp

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.ui.binding2.XpBinding
import app.xp.BoostVisibilityAction
import app.xp.LogoVisibilityAction
import app.xp.BaseXpView as XpContainerView
import app.xp.XpDisplay
import app.xp.XpLockHolder
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient
import com.google.android.play.core.assetpacks.a1_2
import schedulers.AppSchedulers as Schedulers
import tooltip.TooltipArrow
import tooltip.TooltipConfig
import tooltip.TooltipType
import tooltip3.BoostXpUpdater
import tooltip3.setOnTooltipClick

class AdaptiveXpView(
  context: Context,
  attrs: AttributeSet?
) : XpContainerView(context, attrs, DEFAULT_INDEX) {

  /**
   * Last started progress animation; null until animateProgress first runs.
   */
  private var animator: ValueAnimator? = null
  val binding: XpBinding
  
  override val levelTextView: TextView
    get() = getActiveView().levelTextView
  override val progressBar: RoundedRectangleWithGradient
    get() = getActiveView().progressBar
  override val progressTextView: TextView
    get() = getActiveView().progressTextView
  
  init {
    val view = LayoutInflater.from(context).inflate(R.layout.view_adaptive_xp, this, false)
    addView(view)
    binding = XpBinding.bind(view)
    // Both subscriptions are kept in disposableBag; config changes are observed on the main-thread
    // scheduler.
    a1_2.addDisposable(XpLockHolder.lockState.subscribe(LogoVisibilityAction(this)::invoke), disposableBag)
    a1_2.addDisposable(userLevelPrefs.config.observe(Schedulers.mainThread(), BoostVisibilityAction(this)), disposableBag)
  }

  /**
   * Starts true, so a first setLogoVisible(true) publishes nothing.
   */
  private var logoVisible: Boolean = true

  /**
   * Runs after the first init block because Kotlin initializes in declaration order, so binding is
   * set before setDimmed reaches both children; an absent attribute reads as false.
   */
  init {
    try {
      context.obtainStyledAttributes(attrs, R.styleable.AdaptiveXpView).let {
        setDimmed(it.getBoolean(0, false)); it.recycle()
      }
    } catch (e: NoSuchFieldException) {
    }
  }
  
  fun animateProgress(progressTo: Float) {
    this.animator?.cancel()
    val animator = ValueAnimator.ofFloat()
    
    animator.duration = 580
    
    // A target of 0 becomes 100: from a previousProgress of 40, progressTo 0f runs the bar from 40
    // to 100 over 580 ms.
    animator.setFloatValues(previousProgress , if (progressTo == 0f) 100f else progressTo)
    animator.addUpdateListener { setProgress(it.animatedValue as Float) }
    animator.interpolator = LinearInterpolator()
    animator.start()
    
    // The animator is kept so a new animation or onDetachedFromWindow can cancel it. Starting another animation
    // replaces this reference.
    this.animator = animator
  }
  
  override fun onDetachedFromWindow() {
    // The animation is cancelled and its listeners removed before detaching, so no later frame
    // updates this view.
    animator?.cancel()
    animator?.removeAllListeners()
    super.onDetachedFromWindow()
  }
  
  override fun refresh() {
    getActiveView().refresh()
  }
  
  /**
   * Forwarded to both children, whereas setOutlined and setProgressBg reach only the regular view.
   */
  override fun setDimmed(isDimmed: Boolean) = binding.run {
    boostXpView.setDimmed(isDimmed)
    regularXpView.setDimmed(isDimmed)
  }
  
  override fun setLevel(level: Int) = binding.run {
    boostXpView.setLevel(level)
    regularXpView.setLevel(level)
  }
  
  fun setLogoVisible(value: Boolean) {
    // Publishes only on change.
    if (value != logoVisible) {
      logoVisible = value
      XpLockHolder.lockState.onNext(value)
    }
  }
  
  override fun setOutlined(isOutlined: Boolean) = binding.regularXpView.setOutlined(isOutlined)
  /**
   * Assignments are discarded; the value always comes from the active child.
   */
  override var previousProgress: Float
    get() = getActiveView().previousProgress
    set(value) {}
  
  override fun setProgress(progress: Float) = binding.run {
    boostXpView.setProgress(progress)
    regularXpView.setProgress(progress)
  }
  
  override fun setProgressBg(resId: Int) = binding.regularXpView.setProgressBg(resId)

  fun setShowTooltipClickListener(listener: (TooltipConfig) -> Unit) = binding.run {
    // Multiplier and reward are read from prefs at click time; the tooltip hides after 3200 ms.
    boostXpView.setOnTooltipClick { position ->
      listener(TooltipConfig(
        type = TooltipType.BoostXp(
          multiplier = userLevelPrefs.boosterXpMultiplier,
          levelReward = userLevelPrefs.userLvlReward.get()),
        clickPosition = position,
        backgroundType = TooltipArrow.CENTER_ARROW,
        timeOutToHideInMillis = 3200L,
        updater = getDefaultTooltipUpdater())
      )
    }
    // Only type and position are set; other TooltipConfig fields keep their defaults.
    regularXpView.setOnTooltipClick { position ->
      listener(TooltipConfig(type = TooltipType.LevelDescriptionAlt, clickPosition = position))
    }
  }
  
  private fun getActiveView(): XpDisplay {
    // Evaluated on every call, so the delegating properties follow config changes immediately.
    return if (userLevelPrefs.config.get()) binding.boostXpView else binding.regularXpView
  }
  
  private fun getDefaultTooltipUpdater(): BoostXpUpdater {
    return BoostXpUpdater(
      levelReward = userLevelPrefs.userLvlReward.get(),
      availableTill = userLevelPrefs.active.get(),
      multiplier = userLevelPrefs.boosterXpMultiplier,
    )
  }
  
  companion object {
    private const val DEFAULT_INDEX = 0
  }
}
