/*
 * Records a change in the user's experience level. A repeated level is ignored; a new one logs the
 * old-to-new change and a level-up event with zero tiers, and only then is it stored.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

class ExpLevelHandler(
    private val viewModel: LobbyViewModel,
) : (Number) -> Unit {

    override fun invoke(level: Number) {
        // toInt truncates, so 7.9 counts as level 7.
        val newLevel = level.toInt()
        if (newLevel == viewModel.userLevel) return
        val oldLevel = viewModel.userLevel
        with(viewModel.eventHandler) {
            logSkillTier(oldLevel, newLevel, "exp_level_achieved")
            logSkillTier(0, 0, "exp_user_level_up")
        }
        viewModel.userLevel = newLevel
    }
}
