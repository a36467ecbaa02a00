package app.analytics2

/** A popup button, sent as the button clicked. */
enum class ActionAnalytics(val button: String) {
    POSITIVE("positive"),
    NEGATIVE("negative"),
    CLOSE("close"),
}
