/*
 * Animates the key widget between its cut-out and badge layouts on one ScheduledAnimator. Both
 * branches first show the cut-out view. Expanding scales it out over 264 ms, then scales the badge
 * in and finally hides the cut-out. Collapsing scales the badge out, then the cut-out in.
 */
package keys

import app.ui.AnimationValues
import app.ui.HideFrameLayoutAction
import app.ui.ShowFrameLayoutAction
import app.ui.ShowFrameLayoutAlsoAction
import app.ui.binding2.BadgeOutlineBinding
import app.ui.util.ScheduledAnimator
import app.ui.util.animateScaleUniform

class AnimateWidgetStateCoroutine(
  private val expanded: Boolean,
  private val binding: BadgeOutlineBinding
) {

  suspend fun run() {
    val cutOutView = binding.keyWidgetExpandedStateRoot
    val overlayKey = binding.keyWidgetBadge
    with(AnimationValues) {
      val animator = ScheduledAnimator()

      if (expanded) {
        animator.schedule(ShowFrameLayoutAction(cutOutView))
        animator.add(cutOutView.animateScaleUniform(SCALE_OUT, 264L))
        animator.scheduleAnimators(
            delay = 264L,
            overlayKey.animateScaleUniform(SCALE_IN, 132L)
        )
        // 396 ms is 264 + 132, so the hide lands as the badge scale, started at 264 ms, ends.
        animator.scheduleRunnables(
            delay = 396L,
            HideFrameLayoutAction(cutOutView)
        )
      } else {
        animator.schedule(ShowFrameLayoutAlsoAction(cutOutView))
        animator.add(overlayKey.animateScaleUniform(SCALE_OUT, 132L))
        // Waiting 132 ms, the length of the badge scale-out, runs the two scales back to back.
        animator.scheduleAnimators(
            delay = 132L,
            cutOutView.animateScaleUniform(SCALE_IN, 264L)
        )
      }

      animator.start()
    }
  }
}
