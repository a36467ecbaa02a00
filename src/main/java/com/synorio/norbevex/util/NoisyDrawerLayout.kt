package com.synorio.norbevex.util

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import common.BaseDrawerLayout
import app.norbevex.DrawerSoundListener
import common.SoundManager

/**
 * A drawer layout that plays a sound through its [soundManager] when the end drawer is closed.
 */
class NoisyDrawerLayout(context: Context, attrs: AttributeSet?) : BaseDrawerLayout(context, attrs, 0) {

  /**
   * Must be assigned before closeEndDrawer runs, or the access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var soundManager: SoundManager

  init {
    // Registers a drawer listener bound to this layout
    addDrawerListener(DrawerSoundListener(this))
  }

  /**
   * The sound plays before the close is requested, even when the end drawer is already closed.
   */
  fun closeEndDrawer() {
    soundManager.playDrawerCloseSound()
    closeDrawer(GravityCompat.END)
  }
}
