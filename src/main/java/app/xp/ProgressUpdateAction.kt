/*
 * Converts progress to Float and shows it; while the lock is held, only the first value is kept in
 * pendingProgress.
 */
package app.xp

internal class ProgressUpdateAction(private val xpView: BaseXpView) : (Number) -> kotlin.Unit {
    override fun invoke(progress: Number) {
        val progressFloat = progress.toFloat()
        if (!xpView.xpLock.isLocked()) {
            xpView.setProgress(progressFloat)
        } else if (xpView.pendingProgress == null) {
            xpView.pendingProgress = progressFloat
        }
    }
}
