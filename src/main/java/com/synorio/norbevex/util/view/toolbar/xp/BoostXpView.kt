/*
 * Boost variant of the XP display, inflated from view_boost_xp with an animated flame icon. Level
 * and progress go through the shared setLevelText and setLevelProgress helpers, while refresh,
 * dimming, outline and background are no-ops here. setLogoVisibility fades the logo in or out.
 */
package com.synorio.norbevex.util.view.toolbar.xp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.setLevelProgress
import androidx.activity.setLevelText
import animation.createFlameAnimation
import app.glide.ConstantTrueSupplierB
import app.glide.ConstantUnitSupplierB
import app.machine.regular.AnimationFrames
import app.ui.binding2.ConstraintOutlineItemBinding
import app.view.rx.DisposableFrameLayout
import app.xp.InstallationRunnable
import app.xp.XpDisplay
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient
import com.google.android.play.core.assetpacks.a1_2

class BoostXpView(
    context: Context,
    attrs: AttributeSet?
) : DisposableFrameLayout(context, attrs, DEFAULT_FLAG), XpDisplay {

  private val binding: ConstraintOutlineItemBinding

  override val levelTextView: OutlineTextView
    get() = binding.titleText
  override val progressBar: RoundedRectangleWithGradient
    get() = binding.gradientBackground
  override val progressTextView: OutlineTextView
    get() = binding.subtitleText

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.view_boost_xp, this, false)
    addView(view)
    binding = ConstraintOutlineItemBinding.bind(view)
    // Only a non-null animation handle is added to disposableStorage.
    binding.iconImage.createFlameAnimation(
        AnimationFrames.boostXpFlameFrames,
        50L,
        0L,
        ConstantTrueSupplierB,
        ConstantUnitSupplierB
    )?.let { a1_2.addDisposable(it, disposableStorage) }
  }

  /**
   * Starts at 0f; AdaptiveXpView reads it as the start point of its progress animation while this
   * view is active.
   */
  override var previousProgress = 0f

  override fun refresh() { /* do nothing */ }
  override fun setDimmed(isDimmed: Boolean) { /* do nothing */ }
  override fun setLevel(level: Int) = setLevelText(this, level)
  override fun setOutlined(isOutlined: Boolean) { /* do nothing */ }
  override fun setProgress(progress: Float) = setLevelProgress(this, progress)
  override fun setProgressBg(resId: Int) { /* do nothing */ }

  fun setLogoVisibility(isVisible: Boolean) = binding.logoImage.run {
    // Visibility is set to VISIBLE at the start so a fade-in from a hidden logo can be seen; alpha
    // goes to 1 or 0 over 500 ms, and the end action receives isVisible.
    animate().alpha(if (isVisible) 1f else 0f).setDuration(500)
        .withStartAction { visibility = View.VISIBLE }
        .withEndAction(InstallationRunnable(kind = 0, target = this, force = isVisible))
        .start()
  }

  companion object {
    private const val DEFAULT_FLAG = 0
  }
}
