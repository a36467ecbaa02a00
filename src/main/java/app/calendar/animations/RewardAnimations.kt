/*
 * Helpers that add timed reward effects to a ScheduledAnimator supplied by the caller: a scale
 * pulse with sound, a fade, a text flash, and a bounce followed by revealing the final images.
 * Each helper only schedules work by delay and never runs the animator itself. Several helpers can
 * therefore fill one animator to build a single sequence.
 */
package app.calendar.animations

import android.animation.Keyframe
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import common.SoundManager

object RewardAnimations {

    /**
     * Grows from 0 to 1.5 at 64% of the duration, then settles at 1; addSoundPulse uses it.
     */
    val scaleKeyframes = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.64f, 1.5f),
        Keyframe.ofFloat(1f, 1f)
    )

    /**
     * addRewardBounce uses these as scale keyframes: the view starts at full size, swells to 1.3
     * at 25% and returns to 1.
     */
    val fadeInKeyframes = arrayOf(
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, 1.3f),
        Keyframe.ofFloat(1f, 1f)
    )

    fun addSoundPulse(soundManager: SoundManager, animator: ScheduledAnimator, view: ImageView) {
        val duration = 924L
        val delay = 330L

        animator.scheduleAnimators(delay, ViewAnimations.animateScaleKeyframes(view, *scaleKeyframes, duration = duration))
        // The reward sound fires at 330 ms, the same moment the scale pulse starts.
        animator.scheduleRunnables(delay, RewardSoundCallback(soundManager))
        animator.scheduleAnimators(delay, ViewAnimations.animateAlphaDefault(view, delay))
    }

    fun addFadeOut(animator: ScheduledAnimator, view: ImageView) {
        val delay = 924L
        val duration = 330L

        animator.scheduleAnimators(delay, ViewAnimations.animateAlphaDefault(view, duration))
    }

    fun addTextFlash(animator: ScheduledAnimator, vararg views: AppCompatTextView) {
        val delay = 165L
        val duration = 330L

        // All given views share one animation built from the list, which starts at 165 ms and runs
        // for 330 ms.
        animator.scheduleAnimators(delay, ViewAnimations.fadeOutListCtor(duration, views.toList()))
    }

    fun addRewardBounce(animator: ScheduledAnimator, rewardImages: Array<ImageView>, rewardImagesRegular: Array<ImageView>) {
        val bounceDelay = 165L
        val bounceDuration = 1320L

        val fadeInDelay = 990L
        val fadeInDuration = 495L

        // The regular images are revealed at 990 ms, when the alpha animations on the bounced
        // images begin and while the 1320 ms bounce is still running.
        val onFinishDelay = fadeInDelay

        for (view in rewardImages) {
            animator.scheduleAnimators(bounceDelay, ViewAnimations.animateScaleKeyframes(view, *fadeInKeyframes, duration = bounceDuration))
            animator.scheduleAnimators(fadeInDelay, ViewAnimations.animateAlphaFixed(view, fadeInDuration))
        }

        animator.scheduleRunnables(onFinishDelay, ShowRewardImages(rewardImagesRegular))
    }
}
