/*
 * When the splash animation ends, hides it with INVISIBLE, which keeps its layout space, unlike
 * GONE.
 */
package keys

import android.animation.Animator
import android.view.View
import app.animation.EmptyAnimatorListener
import app.ui.binding2.BadgeOutlineBinding

class SplashAnimationEndListener(private val binding: BadgeOutlineBinding) : EmptyAnimatorListener() {
  override fun onAnimationEnd(animation: Animator) {
    binding.keyWidgetSplashAnimation.visibility = View.INVISIBLE
  }
}
