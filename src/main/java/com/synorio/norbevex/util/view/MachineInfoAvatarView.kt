/*
 * Draws a circular frame with an avatar picture inside it. Two full-size ImageViews are stacked:
 * the circle background is added first, and the avatar is added second so it draws on top. The
 * avatar is inset on every side so the circle's rim stays visible around it. `setAvatarUrl` passes
 * the address to `loadImage`, and `setBackground` swaps the circle drawable.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import extensions.loadImage
import com.synorio.norbevex.R

/**
 * A view that shows an avatar picture inside a circle
 */
class MachineInfoAvatarView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

  private val backgroundView = ImageView(context).apply {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT)
    adjustViewBounds = true
    scaleType = ImageView.ScaleType.FIT_CENTER
    setImageResource(R.drawable.machine_info_circle_background)
    addView(this)
  }
  private val avatarView = ImageView(context).apply {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT).apply {
      // A 1dp margin on all four sides shrinks the avatar just enough to leave the background rim
      // showing.
      val space = resources.getDimensionPixelSize(R.dimen.common_1dp)
      leftMargin = space
      rightMargin = space
      topMargin = space
      bottomMargin = space
    }
    adjustViewBounds = true
    scaleType = ImageView.ScaleType.FIT_CENTER
    addView(this)
  }

  fun setAvatarUrl(avatarUrl: String?) {
    avatarView.loadImage(avatarUrl)
  }

  fun setBackground(drawableId: Int) {
    backgroundView.setImageResource(drawableId)
  }
}
