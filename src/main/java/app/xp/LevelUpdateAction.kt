/*
 * Applies each prefs level immediately; while the lock is held, it stores only the first one in
 * pendingLevel.
 */
package app.xp

internal class LevelUpdateAction(private val xpView: BaseXpView) : Function1<Number, Unit> {
    override fun invoke(level: Number) {
        val levelInt = level.toInt()
        if (!xpView.xpLock.isLocked()) {
            xpView.setLevel(levelInt)
        } else if (xpView.pendingLevel == null) {
            xpView.pendingLevel = levelInt
        }
    }
}
