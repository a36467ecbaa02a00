/*
 * When the sparkles animation ends, hides it, plays the splash animation with
 * SplashAnimationEndListener attached, and starts the delayed unlock-status update on the content
 * view model's scope.
 */
package keys

import android.animation.Animator
import android.view.View
import androidx.lifecycle.viewModelScope
import app.animation.EmptyAnimatorListener
import app.ui.binding2.BadgeOutlineBinding
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import kotlinx.coroutines.launch

class SparklesAnimationEndListener(
  private val binding: BadgeOutlineBinding,
  private val fragment: KeyWidgetFragment
) : EmptyAnimatorListener() {

  override fun onAnimationEnd(animation: Animator) {
    binding.keyWidgetSparklesAnimation.visibility = View.GONE
    val animationView = binding.keyWidgetSplashAnimation
    animationView.visibility = View.VISIBLE
    animationView.playAnimation()
    animationView.addAnimatorListener(SplashAnimationEndListener(binding))

    val unlockStatus = fragment.content
    // viewModelScope cancels the launched work when that view model is cleared. The call runs with
    // unlockStatus as its receiver.
    unlockStatus.viewModelScope.launch { with(unlockStatus) { unlockKeyWidgetStatusWithDelay() } }
  }
}
