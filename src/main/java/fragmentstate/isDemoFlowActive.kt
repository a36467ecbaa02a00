package fragmentstate

import com.synorio.norbevex.ui.demo.state.DemoRoomFlow
import com.synorio.norbevex.ui.lobby.LobbyFragment

/** The lobby is running the demo room's flow (any state but Idle). */
fun isDemoFlowActive(fragment: LobbyFragment): Boolean = fragment.viewModel.roomFlow.value !is DemoRoomFlow.Idle
