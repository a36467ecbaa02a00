package app.xp

import app.callbacks3.ScreenController
import app.prefs.PrefsRegistry
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Ability to lock or unlock the animation(s) inside BaseXpView so they no longer change based on
 * backend prefs
 */
class XpLock(
    val userLevelPrefs: PrefsRegistry,
    val userTransactionRepository: ScreenController
) {
    val lockState: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Locked only when the relay has a state that is neither COMPLETE nor Failed and its last
     * value is true; a relay with no state is never locked.
     */
    fun isLocked(): Boolean {
        // The subject gives no value before its first one and after it completed or failed.
        return lockState.value == true
    }

    /**
     * Hands the current pref level and progress to the repository before locking, so the locked
     * display starts from them. Fails with a cast error if the prefs hold other types.
     */
    fun lock() {
        val currentLevel = userLevelPrefs.blocked.value
        val currentProgress = userLevelPrefs.groups.value
        userTransactionRepository.animate(currentProgress, currentLevel)
        lockState.onNext(true)
    }

    /**
     * Same snapshot as lock(); PendingValuesFlusher reacts to the false emission.
     */
    fun unlock() {
        val currentLevel = userLevelPrefs.blocked.value
        val currentProgress = userLevelPrefs.groups.value
        userTransactionRepository.animate(currentProgress, currentLevel)
        lockState.onNext(false)
    }


}
