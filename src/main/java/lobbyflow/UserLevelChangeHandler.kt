package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/** A new user level is kept and the selected category redrawn, as level locks may have changed. */
class UserLevelChangeHandler(private val viewModel: LobbyViewModel) : (Int) -> Unit {
    override fun invoke(level: Int) {
        if (level != viewModel.userLevel) {
            viewModel.userLevel = level
            viewModel.reloadSelectedCategory()
        }
    }
}
