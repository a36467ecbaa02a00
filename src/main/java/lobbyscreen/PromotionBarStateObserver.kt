package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyObjectAction

/** The promotion bar's state, as a live data observer hands it over, to its handler. */
class PromotionBarStateObserver(private val handler: (LobbyObjectAction) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? LobbyObjectAction)?.let(handler)
    }
}
