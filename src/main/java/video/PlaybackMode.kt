package video

/** How a gift box video plays: once through, looping, or stopped on its first frame. */
enum class PlaybackMode {
    REGULAR,
    REPEAT_INFINITE,
    FORCE_STOP_ON_FIRST_FRAME,
}
