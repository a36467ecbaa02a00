/*
 * Accepts a LevelProgressApiModel and discards it, doing nothing at all.
 */
package app.prizes

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel

object NoOpLevelProgressHandler: (LevelProgressApiModel) -> Unit {
    override fun invoke(progress: LevelProgressApiModel) {}
}
