package app.callbacks2

/** How a gift box video plays: through, or stopped on its first frame. */
enum class PlaybackMode {
    REGULAR,
    FORCE_STOP_ON_FIRST_FRAME,
}
