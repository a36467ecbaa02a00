package app.latency

/**
 * Listener for stream playback events.
 */
interface StreamListener {
  /**
   * Called with 1 or 2 from the timer depending on the transport, and with 0 for playback errors.
   */
  fun onTimeout(errorCode: Int)
  fun onStarted()
  fun onStopped()

  class NoOpStreamListener {
    companion object {
      /**
       * Shared listener that ignores every event.
       */
      val NO_OP = object : StreamListener {
        override fun onTimeout(errorCode: Int) { /* no-op */ }
        override fun onStarted() { /* no-op */ }
        override fun onStopped() { /* no-op */ }
      }
    }
  }
}
