/*
 * Animator listener that hides the Lottie view when its animation ends. If the panel has a
 * free-play prize, it also builds a ScheduledAnimator for the free-play balance indicator. That
 * animator holds a repeating one-second animation and a fixed one-second alpha animation, and it
 * is started in the panel's lifecycle scope.
 */
package app.controlpanel

import android.animation.Animator
import android.view.View
import androidx.lifecycle.j1_2
import app.animation.EmptyAnimatorListener
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel
import extensions.findLifecycleScope
import kotlinx.coroutines.launch

class VideoNotAvailableAnimationListener(
    private val animationView: LottieAnimationView,
    private val panel: RegularControlPanel
) : EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE keeps the view's layout space, so surrounding controls do not shift.
        animationView.visibility = View.INVISIBLE
        if (panel.freePlayPrize) {
            val animations = ScheduledAnimator()
            val target = panel.binding.freePlayBalanceIndication
            animations.add(ViewAnimations.animateRepeating(target, j1_2.p, 1000L))
            animations.add(ViewAnimations.animateAlphaFixed(target, 1000L))
            // If no lifecycle scope is found, the animations are built but never started.
            panel.findLifecycleScope()?.launch {
                VideoNotAvailableAnimationCoroutine(animations)
            }
        }
    }
}
