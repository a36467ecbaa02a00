/*
 * Ignores the Long it receives and returns the view model's current skillTierLoading value.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyTimeGetter(private val viewModel: LobbyViewModel) : Function1<Long, Any> {
    override fun invoke(now: Long): Any {
        return viewModel.skillTierLoading;
    }
}
