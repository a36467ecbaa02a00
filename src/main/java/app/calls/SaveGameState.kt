package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.feature.machine.api.LocalGameState

/** Saves the local game state (session token and counter) at the machine's game-state url. */
class SaveGameState(
    private val url: String,
    private val state: LocalGameState,
) : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? = api.updateGameState(url, state)
}
