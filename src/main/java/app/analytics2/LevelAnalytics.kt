package app.analytics2

/** A button of the out-of-coins popup. */
enum class LevelAnalytics(val button: String) {
    PURCHASE("purchase"),
    STORE("store"),
    CLOSE("close"),
    REWARDED_VIDEO_PICKED("rewarded_video_picked"),
}
