package events

/** Where a golden round offer was shown from, as the offer's view event reports it. */
enum class OfferSource(val value: String) {
    AFTER_DAILY("after_daily"),
    AFTER_PROMOTIONAL("after_promotional"),
    PLAY_ON("play_on"),
}
