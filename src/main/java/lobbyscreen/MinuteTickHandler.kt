package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/**
 * Once a minute the promotion icons are sorted and published again (their timers move on) and the
 * selected category is reloaded.
 */
class MinuteTickHandler(private val viewModel: LobbyViewModel) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        viewModel.updatePromotions(null)
        viewModel.reloadSelectedCategory()
    }
}
