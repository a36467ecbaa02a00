/*
 * When called with true, asks the navigation view model to show the level animation with a Loading
 * event; false does nothing.
 */
package app.lobby

import app.state.DialogEvent
import com.synorio.norbevex.ui.lobby.LobbyFragment

class TournamentRewardCloseHandler(private val fragment: LobbyFragment) : Function1<Boolean, Unit> {
    override fun invoke(t: Boolean) {
        if (t) {
            fragment.navigationViewModel.showLevelAnimation(DialogEvent.Loading);
        };
    }
}
