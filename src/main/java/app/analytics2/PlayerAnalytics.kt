package app.analytics2

/** A popup, sent as its popup id. */
enum class PlayerAnalytics(val popupId: String) {
    WELCOME_POPUP("welcome_popup"),
    WON_POPUP("won_popup"),
    CELEBRATION_POPUP("celebration_popup"),
}
