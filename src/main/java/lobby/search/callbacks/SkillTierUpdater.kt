/*
 * Compares the stored user tier with a fetched user's skill tier and tells the callback whether it
 * changed. It then stores the new tier, saving null as 0.
 */
package lobby.search.callbacks

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel

internal class SkillTierUpdater(private val viewModel: LobbySearchViewModel, private val callback: (Boolean, Int) -> Unit) : (UserApiModel) -> Unit {

    override fun invoke(user: UserApiModel) {
        val currentTierId = viewModel.userLevelPrefs.userTier.value
        val updatedTierId = user.skillTier
        // Example: stored 3 and fetched 5 gives true. A stored -1 never reports a change. Fetched
        // null with stored 0 gives true and passes 0.
        val needUpdate = currentTierId >= 0 && (updatedTierId == null || currentTierId != updatedTierId)
        callback.invoke(needUpdate, updatedTierId ?: 0)
        viewModel.userLevelPrefs.userTier.set(updatedTierId ?: 0)
    }

}
