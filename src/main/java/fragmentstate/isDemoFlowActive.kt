package fragmentstate

import com.synorio.norbevex.ui.lobby.LobbyFragment

/** The lobby is running the demo room's flow. */
fun isDemoFlowActive(fragment: LobbyFragment): Boolean = fragment.viewModel.isDemoActive()
