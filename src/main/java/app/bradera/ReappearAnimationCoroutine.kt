/*
 * Builds and starts a fresh ScheduledAnimator that makes the overlay root visible and fades in the
 * five views from BradeRaKeyframes.collectViews.
 */
package app.bradera

import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView

class ReappearAnimationCoroutine(private val view: BradeRaAppearanceView) {
    suspend fun run() {
        val animator = ScheduledAnimator()
        val binding = view.binding

        // Fade-in length passed to ViewAnimations.fadeInList.
        val basicDuration = 495L

        animator.schedule(ShowRootVisibleAction(binding))

        val idleAnimation = ViewAnimations.fadeInList(
            basicDuration,
            BradeRaKeyframes.collectViews(binding)
        )
        animator.add(idleAnimation)

        animator.start()
    }
}
