package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class LobbyFragmentBooleanFunction(private val fragment: LobbyFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // A false value does nothing.
        if (value) {
            val viewModel = fragment.viewModel
            viewModel.refreshFlag.set(true)
            // A refresh is asked for only on the default category while the lobby config is
            // enabled.
            val refresh = viewModel.selectedCategoryId == viewModel.defaultCategoryId &&
                viewModel.lobbyConfig.isEnabled()
            viewModel.loadPrizes(viewModel.currentCategory, refresh)
            fragment.dialogManager?.showNext(null)
        }
    }
}
