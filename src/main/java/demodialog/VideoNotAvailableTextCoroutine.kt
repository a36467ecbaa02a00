/*
 * Starts the ScheduledAnimator it was given without adding anything to it.
 */
package demodialog

import app.ui.util.ScheduledAnimator

class VideoNotAvailableTextCoroutine(private val animator: ScheduledAnimator) {

  suspend fun run() {
    animator.start()
  }
}
