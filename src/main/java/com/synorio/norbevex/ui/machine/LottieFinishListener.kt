package com.synorio.norbevex.ui.machine

import android.animation.Animator
import android.view.View
import app.animation.EmptyAnimatorListener
import com.airbnb.lottie.LottieAnimationView

/**
 * Hides the machine's full-screen Lottie overlay once its animation has played.
 */
internal class LottieFinishListener(private val lottieView: LottieAnimationView) : EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
    }
}
