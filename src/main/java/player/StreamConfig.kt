package player

/**
 * What the machine's video player plays: the stream url, whether it goes over UDP (the low
 * latency stream) or TCP, and whether the round is the tutorial one.
 */
data class StreamConfig(
    val url: String,
    val udp: Boolean,
    val isTutorial: Boolean,
)
