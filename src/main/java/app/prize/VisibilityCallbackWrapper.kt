/*
 * Casts an untyped value to Boolean and forwards it to PrizeVisibilityUpdater.
 */
package app.prize

/** Visibility callback. */
class VisibilityCallbackWrapper(
    private val callback: PrizeVisibilityUpdater
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback(p1 as Boolean)
    }
}
