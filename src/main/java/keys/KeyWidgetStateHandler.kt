/*
 * Reacts to key widget state values by playing the sparkles animation when the taken state is
 * Idle. It then attaches SparklesAnimationEndListener, which continues the sequence once sparkles
 * finish.
 */
package keys

import android.view.View
import com.synorio.norbevex.core_common.utils.OneTimeValue
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetState

class KeyWidgetStateHandler(private val fragment: KeyWidgetFragment) :
  (OneTimeValue<KeyWidgetState>) -> Unit {

  override operator fun invoke(state: OneTimeValue<KeyWidgetState>) {
    if (state.take(false) is KeyWidgetState.Idle) {
      val binding = fragment.binding
      // With no binding nothing plays, and no listener is added.
      if (binding != null) {
        val animationView = binding.keyWidgetSparklesAnimation
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()

        animationView.addAnimatorListener(SparklesAnimationEndListener(binding, fragment))
      }
    }
  }
}
