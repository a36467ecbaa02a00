/*
 * Reloads the selected lobby category on each call; the argument must be a Number.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

class IntTriggerRefresh(private val viewModel: LobbyViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
        viewModel.reloadSelectedCategory()
    }
}
