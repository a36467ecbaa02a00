/*
 * When invoked, makes the given Lottie view loop its animation indefinitely and starts playback,
 * setting repeatCount first.
 */
package app.machinebutton

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.synorio.norbevex.feature.machine.ui.MainButton

class LottieRepeatLambda(private val button: MainButton, private val animation: LottieAnimationView) : () -> Unit {
  override operator fun invoke() {
    animation.repeatCount = LottieDrawable.INFINITE
    animation.playAnimation()
  }
}
