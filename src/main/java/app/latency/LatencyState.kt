package app.latency

import android.graphics.Bitmap

/**
 * Interior class for holding the state and callback functions for the latency view.
 */
class LatencyState {
  var pending: Boolean = false
  /**
   * 64x64 target for each pixel copy; the sampler reads only part of it.
   */
  val latencyBitmap: Bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
  var brightness: Float = 0f
  /**
   * Called with the wall-clock time of the detected falling edge; the default ignores it.
   */
  var callback: (Long) -> Unit = DefaultTimeCallback
  private object DefaultTimeCallback : (Long) -> Unit {
    override fun invoke(p1: Long) {
      // No-op default callback
    }
  }
}
