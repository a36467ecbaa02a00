/*
 * Moves the lobby pager to the received page index after telling the main view model that a lobby
 * tab was selected. Passing false makes the jump without smooth scrolling.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment
import app.ui.binding2.MainScreenBinding

class LobbyPageSelectionHandler(
    private val fragment: LobbyFragment,
    private val binding: MainScreenBinding) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val position = (p1 as Number).toInt()
        fragment.mainViewModel().onLobbyTabSelected()
        binding.lobbyViewPager.setCurrentItem(position, false)
    }
}
