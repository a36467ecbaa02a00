package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import app.machine.MachineEffect

/**
 * The stream-crash popup: once it is closed the stream is started again.
 */
class UdpCrashDismissAction(private val viewModel: BoundedMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.navigateTo(MachineEffect.Refresh)
    }
}
