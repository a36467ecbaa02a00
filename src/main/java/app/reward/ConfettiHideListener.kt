/*
 * When the confetti animation ends, hides the view and removes every listener on it, this one
 * included, so it reacts once.
 */
package app.reward

import android.animation.Animator
import android.view.View
import app.animation.EmptyAnimatorListener
import com.airbnb.lottie.LottieAnimationView

class ConfettiHideListener(private val view: LottieAnimationView) : EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.removeAllAnimatorListeners()
    }
}
