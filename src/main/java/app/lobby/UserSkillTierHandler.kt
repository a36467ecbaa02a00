/*
 * Compares the stored skill tier with the one in a refreshed user, reports whether it changed, and
 * stores the new tier (0 if missing). Outside first launch, when the view model allows it, it
 * tracks and posts a tier update event and marks it shown.
 */
package app.lobby

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class UserSkillTierHandler(private val viewModel: LobbyViewModel, private val onTierChanged: Function2<Boolean, Int, Unit>) : Function1<UserApiModel, Unit> {
    override fun invoke(response: UserApiModel) {
        val previousSkillTier: Int = viewModel.skillTierStore.skillTier.value;
        // A negative stored tier reports no change. For example, -1 then 3 gives false, while 2
        // then 3 gives true.
        val tierChanged: Boolean = (previousSkillTier >= 0) && (previousSkillTier != response.skillTier);
        onTierChanged(tierChanged, response.skillTier ?: 0);
        viewModel.skillTierStore.skillTier.set(response.skillTier ?: 0);
        viewModel.appPrefs.let { appPrefs ->
            if (!appPrefs.isFirstLaunch()) {
                if (viewModel.canShowSkillTierDialog()) {
                    viewModel.eventHandler.trackSkillTierUpdated();
                    viewModel.postEvent(LobbyEvent.SkillTierUpdated);
                    appPrefs.markSkillTierUpdateShown();
                }
            }
        }
    }
}
