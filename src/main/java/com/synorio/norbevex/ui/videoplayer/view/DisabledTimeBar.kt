package com.synorio.norbevex.ui.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * A [DefaultTimeBar] that starts force-disabled. While it is force-disabled, the
 * requested enabled state is remembered but not applied.
 */
class DisabledTimeBar(context: Context, attributeSet: AttributeSet?) :
  DefaultTimeBar(context, attributeSet, 0, attributeSet) {

  /**
   * While true, the bar stays disabled no matter what enabled state is requested.
   */
  @JvmField
  var forceDisabled = false
  @JvmField
  var requestedEnabled = false

  init {
    setForceDisabled(true)
  }

  /**
   * Re-applies the remembered request through setEnabled, so a change to the force flag takes
   * effect at once.
   */
  private fun setForceDisabled(forceDisabled: Boolean) {
    this.forceDisabled = forceDisabled
    isEnabled = requestedEnabled
  }

  override fun setEnabled(enabled: Boolean) {
    this.requestedEnabled = enabled
    // The bar is enabled only when it is requested and not forced off.
    super.setEnabled(!forceDisabled && enabled)
  }

}
