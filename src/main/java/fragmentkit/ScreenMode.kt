package fragmentkit

/** How the main screen lays out the screen shown in it; FULL gives it the whole screen. */
enum class ScreenMode {
    FULL,
}
