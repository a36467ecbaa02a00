package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.model.JalmeMexRewardStateManagingModel

/** The rolling offer dialog's result: its rewards are played in the lobby, and the queue may go on. */
class JalmeMexRewardHandler(private val fragment: LobbyFragment) : (JalmeMexRewardStateManagingModel?) -> Unit {
    override fun invoke(result: JalmeMexRewardStateManagingModel?) {
        result ?: return
        fragment.showJalmeMexRewards(result.shouldUnlockQueue, result.rewards, result.isJalmeMexReward)
    }
}
