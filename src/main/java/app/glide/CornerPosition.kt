package app.glide

/**
 * A corner of an image that RoundedCornersTransformation rounds.
 */
enum class CornerPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
