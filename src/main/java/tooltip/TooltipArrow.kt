package tooltip

/** The background of a tooltip: where its arrow sits. */
enum class TooltipArrow {
    SHORT_ARROW,
    CENTER_ARROW,
}
