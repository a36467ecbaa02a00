/*
 * Saves the received level progress to the user prefs first, then appends its current level and
 * reward to the repository's quantities.
 */
package app.user.remote

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel

class LevelProgressUpdater(
    private val repository: UserRepositoryImpl
) : (LevelProgressApiModel) -> Unit {
    override fun invoke(p1: LevelProgressApiModel) {
        p1.apply {
            repository.userModelPrefs.saveLevelProgress(this)
            repository.quantities.append(currentLevel, reward)
        }
    }
}
