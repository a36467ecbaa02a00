/*
 * Call action that ends a game session, sending a timeout of 0 when the game prefs mark the
 * timeout as skipped and 20 otherwise.
 */
package app.calls

import com.synorio.norbevex.model.api.game.StartGameSessionResultModel
import app.api.NorbevexApi
import com.synorio.norbevex.model.api.game.TimeoutModel

internal class TimedSettingsRequestAction(
    private val requestId: String,
    private val settingsHolder: SettingsHolder
) : CallAction<NorbevexApi, StartGameSessionResultModel>() {
    override fun apply(source: NorbevexApi) = source.endGameSession(requestId, TimeoutModel(if (settingsHolder.gamePrefs.isTimeoutSkipped.value) 0 else 20))
}
