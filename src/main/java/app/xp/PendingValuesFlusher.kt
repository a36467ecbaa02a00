package app.xp

/** Applies the level and progress cached while the xp lock was held, once the lock is released. */
internal class PendingValuesFlusher(private val xpView: BaseXpView) : Function1<Boolean, kotlin.Unit> {
    override operator fun invoke(locked: Boolean) {
        // Lock emissions of true do nothing; values arriving while locked stay cached.
        if (!locked) {
            xpView.pendingLevel?.let { xpView.setLevel(it) }
            xpView.pendingProgress?.let { xpView.setProgress(it) }
            // Cleared after applying so the next lock period starts caching afresh.
            xpView.pendingLevel = null
            xpView.pendingProgress = null
        }
    }
}
