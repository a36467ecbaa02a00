package app.latency

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Runnable class for performing the periodic copying of the latency area process.
 */
class LatencyCopyTask(
  val view: View,
  val controller: OverlayBinding,
  val playerView: StyledPlayerView
) : Runnable {
  /**
   * Runs once per frame while the overlay lives: it starts a copy when one is pending and frees
   * the copy thread otherwise.
   */
  override fun run() {
    controller.apply {
      if (latencyState.pending) {
        // If we have a pending request to perform a copy, and the device is sufficient
        // sdk, kick it off right here, right now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          // The thread is created lazily and reused across frames until nothing is pending.
          if (copyThread == null) {
            copyThread = HandlerThread("PixelCopier").apply { start() }
          }

          surfaceView?.let { v ->
            val bitmap = latencyState.latencyBitmap
            // Each copy gets a new sampler, but all of them share the controller's latency state.
            val sampler = BrightnessSampler(controller)
            copyThread?.let { thread ->
              try {
                PixelCopy.request(
                  v,
                  bitmap,
                  PixelCopyCallback(sampler),
                  Handler(thread.looper)
                )
              } catch (e: IllegalArgumentException) {
                // A surface that is not ready or is invalid makes the request throw; the frame is
                // skipped and the next frame retries.
                e.printStackTrace()
              }
            }
          }
        }
      } else {
        // quitSafely lets copies that are already queued finish before the thread stops.
        copyThread?.quitSafely()
        copyThread = null
      }
    }

    // Reschedule the task for the next animation frame
    playerView.postOnAnimation(LatencyCopyTask(playerView, controller, playerView))
  }
}
