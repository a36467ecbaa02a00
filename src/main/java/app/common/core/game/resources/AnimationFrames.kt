package app.common.core.game.resources

/**
 * Frames of the coin that flips on its way to the level view: the same coin-flip sequence the
 * result animations use.
 */
object AnimationFrames {
    @JvmField
    val RANDOM_ANIMATION_TYPES = app.machine.regular.AnimationFrames.flipCoinFrames
}
