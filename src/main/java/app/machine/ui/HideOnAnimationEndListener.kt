/*
 * Hides a Lottie view once its animation ends, using GONE so it also stops taking layout space.
 */
package app.machine.ui

import android.animation.Animator
import android.view.View
import app.animation.EmptyAnimatorListener
import com.airbnb.lottie.LottieAnimationView

class HideOnAnimationEndListener(private val lottieView: LottieAnimationView): EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
    }
}
