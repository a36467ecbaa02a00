package tracking

/** The transport of a machine's video stream. */
enum class StreamSettings {
    TCP,
    UDP,
}
