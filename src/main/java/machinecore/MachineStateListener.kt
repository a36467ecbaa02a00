package machinecore

import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Follows the machine's playing slot: keeps the latest slot in the view model and, when the slot
 * has come to this user, tries to start the turn.
 */
class MachineStateListener(private val viewModel: RegularMachineViewModel) : (PlayingUserModel) -> Unit {
    override fun invoke(playingUser: PlayingUserModel) {
        viewModel.playingUser = playingUser
        viewModel.checkReadyToPlay()
    }
}
