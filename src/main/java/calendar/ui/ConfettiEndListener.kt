/*
 * Hides the confetti Lottie view once its animation ends and detaches every listener.
 */
package calendar.ui

import android.animation.Animator
import android.view.View
import app.animation.EmptyAnimatorListener
import com.airbnb.lottie.LottieAnimationView

class ConfettiEndListener(private val lottieView: LottieAnimationView) : EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        with(lottieView) {
            visibility = View.GONE
            // Removing every listener, this one included, stops stale end callbacks from firing on
            // later plays.
            removeAllAnimatorListeners()
        }
    }
}
