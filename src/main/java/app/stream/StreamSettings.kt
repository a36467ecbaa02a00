package app.stream

/** The transport of a machine's video stream. */
enum class StreamSettings {
    UDP,
    TCP,
}
