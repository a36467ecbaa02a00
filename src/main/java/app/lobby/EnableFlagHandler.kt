/*
 * Sets the view model's request-started flag to true on any animation event, ignoring its
 * contents.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import events.AnimationEvent

class EnableFlagHandler(
    private val viewModel: LobbyViewModel
) : (AnimationEvent) -> Unit {

    override fun invoke(event: AnimationEvent) {
        viewModel.requestStarted.set(true)
    }

}
