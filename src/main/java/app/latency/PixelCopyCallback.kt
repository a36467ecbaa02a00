package app.latency

import android.os.Handler
import android.os.Looper
import android.view.PixelCopy

/**
 * Convenience wrapper for a successful pixel copy to issue a callback when it's complete.
 */
class PixelCopyCallback(
  sampler: BrightnessSampler
) : PixelCopy.OnPixelCopyFinishedListener {
  /**
   * The sampler is itself a function, so it runs directly as the success action.
   */
  val onSuccess: () -> Unit = sampler

  override fun onPixelCopyFinished(copyResult: Int) {
    if (copyResult == PixelCopy.SUCCESS) {
      // The copy finishes on the copier thread, so the sampling is posted to the main thread;
      // failed copies are dropped without a callback.
      Handler(Looper.getMainLooper()).post {
        onSuccess()
      }
    }
  }
}
