/*
 * Action that asks the button to play its idle animation on the given Lottie view.
 */
package controlbutton.ui

import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.ui.control_button.ControlButton

class ShowAnimationAction(private val view: LottieAnimationView, private val button: ControlButton) :
    () -> Unit {
    override fun invoke() = button.playIdleAnimation(view)
}
