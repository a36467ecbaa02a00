/*
 * Holds the stream URL plus the transport and camera flags that OverlayBinding unpacks.
 */
package app.latency

data class StreamModel(
  val url: String, val isUdp: Boolean, val isFront: Boolean
)
