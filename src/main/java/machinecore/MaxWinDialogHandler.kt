package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * The max-wins-per-prize popup: whatever button closes it, the refused play request is cleared.
 */
class MaxWinDialogHandler(private val viewModel: RegularMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.resetPlayRequest()
    }
}
