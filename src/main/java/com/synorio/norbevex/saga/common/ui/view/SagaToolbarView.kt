/*
 * A game toolbar that inflates its own layout, shows heart and coin balances read from UserSession
 * at construction, and restyles its icons, backgrounds and visible sections for each ToolbarType.
 * Clicks on back, home, profile, hearts and coins are passed to optional lambdas that the host
 * sets after construction, and a click does nothing while its lambda is null. setToolbarType can
 * be called at any time and restyles the views already inflated. On detach, the balance holder's
 * animator listeners and its weak text reference are cleared.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.synorio.norbevex.R
import toolbar.ToolbarType
import j7.BalanceFormatter
import java.lang.ref.WeakReference
import l6.SagaToolbarBinding
import time.TimeFormatter
import session.UserSession
import vr.BalanceHolder

class SagaToolbarView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, android.R.attr.textViewStyle) {
  private var binding: SagaToolbarBinding? = null
  private var balanceHolder: BalanceHolder? = null

  // These are read when the click happens, so setting them after construction still takes effect.
  var onBackClick: (() -> Unit)? = null
  var onHomeClick: (() -> Unit)? = null
  var onProfileClick: (() -> Unit)? = null
  var onHeartsClick: (() -> Unit)? = null
  var onCoinsClick: (() -> Unit)? = null

  private var blockForBalances: Boolean = false
  private var toolbarType = ToolbarType.MAP

  init {
    // The layout is inflated with attachToRoot false and added by hand, so the returned view is
    // the layout root that the binding is bound to.
    LayoutInflater.from(context).inflate(R.layout.layout_saga_toolbar, this, false).let {
      addView(it)
      binding = SagaToolbarBinding.bind(it)
      // This styles the views for the default MAP type before any caller picks another type.
      setToolbarType(toolbarType)
      binding?.apply {
        coins.coinsCount.apply {
          text = BalanceFormatter.format(UserSession.coins)
          setBalance(UserSession.hearts)
          // The holder keeps only a weak reference to the coins text view, so it does not keep
          // that view alive.
          balanceHolder = BalanceHolder(WeakReference(this))
        }
        backButton.setOnClickListener {
          onBackClick?.invoke()
        }
        homeButton.setOnClickListener {
          onHomeClick?.invoke()
        }
        profileButton.setOnClickListener {
          onProfileClick?.invoke()
        }
        heartsRoot.setOnClickListener {
          onHeartsClick?.invoke()
        }
        coinsRoot.setOnClickListener {
          onCoinsClick?.invoke()
        }
        scheduleLayoutUpdate()
      }
    }
  }

  fun scheduleLayoutUpdate() {
    binding?.hearts?.heartBackground?.post {
    }
  }

// region Manage view
  private fun getToolbarRootBackgroundResource() = if (toolbarType == ToolbarType.MACHINE || toolbarType == ToolbarType.VIDEO) {
    R.drawable.saga_background_machine_toolbar
  } else {
    R.drawable.saga_common_toolbar_blue_background
  }

  private fun getToolbarProfileIcon() = when (toolbarType) {
    ToolbarType.MACHINE ->
      R.drawable.saga_toolbar_profile_gray_outline
    else ->
      R.drawable.saga_toolbar_profile_blue_outline
  }

  private fun getToolbarBackIcon() = when (toolbarType) {
    ToolbarType.VIDEO ->
      R.drawable.video_back_icon
    else ->
      R.drawable.saga_toolbar_back
  }

  private fun getBalanceBackgroundResource() = when (toolbarType) {
    ToolbarType.MACHINE ->
      R.drawable.machine_balance_background
    else ->
      R.drawable.common_balance_background
  }

  // For MAP, back and profile show while the machine and video views are hidden. For MACHINE, the
  // machine and profile views show and back is removed. For VIDEO, back and video show and profile
  // is hidden. Any other type hides profile and video. isVisible false removes a view from the
  // layout, while isInvisible true keeps its space.
  fun setToolbarType(toolbarType: ToolbarType) {
    this.toolbarType = toolbarType
    binding?.apply {
      machineView.isVisible = toolbarType == ToolbarType.MACHINE
      backButton.isVisible = this@SagaToolbarView.toolbarType != ToolbarType.MACHINE
      profileButton.isInvisible = this@SagaToolbarView.toolbarType != ToolbarType.MAP && this@SagaToolbarView.toolbarType != ToolbarType.MACHINE
      videoRoot.isInvisible = this@SagaToolbarView.toolbarType != ToolbarType.VIDEO
      root.setBackgroundResource(getToolbarRootBackgroundResource())
      profileButton.setImageResource(getToolbarProfileIcon())
      backButton.setImageResource(getToolbarBackIcon())
      coins.balanceBackground.setBackgroundResource(getBalanceBackgroundResource())
    }
  }

  override fun onDetachedFromWindow() {
    balanceHolder?.apply {
      balanceAnimator.removeAllListeners()
      textSoftRef.clear()
    }
    super.onDetachedFromWindow()
  }

  fun setupBlockForBalances(blockForBalances: Boolean) {
    this.blockForBalances = blockForBalances
  }

  fun setSagaPromotionTimer(millis: Long) {
    binding?.promotionTimer?.timer?.text = TimeFormatter.formatTime(millis)
  }

  fun setBalance(balance: Int) {
    binding?.hearts?.apply {
      // The value is capped for display, so 150 becomes 99. Smaller values, negatives included,
      // are shown as given.
      heartsCount.text = "${if (balance > 99) 99 else balance}"
    }
  }

  companion object {
    private const val DEFAULT_VALUE = 0
  }
}
