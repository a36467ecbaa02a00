package app.view

/**
 * How a tier badge is scaled in the tier-up popup: the old badge shrinks away, the new one grows
 * in after it.
 */
enum class BadgeAnimationType(val fromScale: Float, val toScale: Float) {
    APPEARING(0f, 1f),
    DISAPPEARING(1f, 0f),
}
