package app.latency

/**
 * Convenience wrapper for sampling the brightness of the latency detection area
 * of the surface view bitmap
 */
class BrightnessSampler(
  val controller: OverlayBinding
) : () -> Unit {
  override fun invoke() {
    controller.latencyState.apply {
      if (pending) {
        // Iterate through the bitmap, skipping every other column, looking for the
        // brightest pixel. When the brightness falls below the threshold after being
        // at or above it, report the current time.
        var newBrightness = 0f
        // Scans rows 32 to 63 and even columns 0 to 30 of the 64x64 bitmap, 512 pixels in all.
        for (y in 32 until 64) {
          for (x in 0 until 32 step 2) {
            val rgbPx = latencyBitmap.getPixel(x, y)
            // Luma from the blue, green and red bytes with weights 0.114, 0.587 and 0.299; pure
            // white gives 255.
            val currentBrightness = (rgbPx and 0xFF) * 0.114f +
                ((rgbPx shr 8 and 0xFF) * 0.587f + (rgbPx shr 16 and 0xFF) * 0.299f)
            if (currentBrightness > newBrightness) {
              newBrightness = currentBrightness
            }
          }
        }

        // Fires only on a falling edge: the last sample was at or above 241 and this one is below
        // it.
        if (newBrightness < GROUND_BLINK_BRIGHTNESS_MIN &&
          GROUND_BLINK_BRIGHTNESS_MIN <= brightness) {
          callback.invoke(System.currentTimeMillis())
          // Clearing pending makes each request report at most one time.
          pending = false
        }

        // Stored even when nothing fired, so the next sample compares against this one.
        brightness = newBrightness
      }
    }
  }

  companion object {
    // Brightness threshold of the flash being detected
    private const val GROUND_BLINK_BRIGHTNESS_MIN = 241f
  }
}
