/*
 * Ignores the received progress model, null or not, and just runs the given NavigateAction.
 */
package app.machine.regular

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel

internal class LevelProgressHandler(private val callback: NavigateAction) : (LevelProgressApiModel?) -> Unit {
    override fun invoke(updated: LevelProgressApiModel?) {
        callback()
    }
}
