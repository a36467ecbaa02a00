package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

/** A dialog asked for the lobby's data again (daily missions among it): the lobby loads anew. */
class LobbyRefreshHandler(private val fragment: LobbyFragment) : (Boolean) -> Unit {
    override fun invoke(requested: Boolean) {
        if (requested) {
            fragment.resetOrLoad(EmptyUnitAction)
        }
    }
}
