package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/**
 * Button of the "machine not found" popup: the shown machines are out of date, so the selected
 * category is loaded again.
 */
class LobbyMachineNotFoundAction(private val viewModel: LobbyViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.reloadSelectedCategory()
    }
}
