package app.latency

import android.os.CountDownTimer

/**
 * Timer that notifies the listener when it runs out after 7 seconds.
 */
class StreamTimeoutTimer(
  val listener: StreamListener,
  val useUdp: Boolean
) : CountDownTimer(TIMEOUT_MILLISECONDS, TICK_MILLISECONDS) {
  override fun onTick(millisUntilFinished: Long) { /* no-op */ }
  override fun onFinish() {
    // UDP streams report 1 and TCP streams report 2, so callers can tell which transport timed
    // out.
    val errorCode = if (useUdp) {
      1
    } else {
      2
    }
    listener.onTimeout(errorCode)
  }

  companion object {
    const val TIMEOUT_MILLISECONDS = 7000L
    /**
     * Ticks are ignored; only onFinish matters.
     */
    private const val TICK_MILLISECONDS = 1000L
  }
}
