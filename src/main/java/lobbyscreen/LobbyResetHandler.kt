package lobbyscreen

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Consumer

/** After a lobby reset the user is read again and kept by the lobby's view model. */
class LobbyResetHandler(private val viewModel: LobbyViewModel) : Consumer<UserApiModel> {
    override fun accept(user: UserApiModel) {
        viewModel.userModel = user
    }
}
