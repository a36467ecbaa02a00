package com.synorio.norbevex.ui.machine

/**
 * The machine-full popup: the play request that was refused is cleared when it closes.
 */
class MachineFullDialogHandler(private val viewModel: RegularMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.resetPlayRequest()
    }
}
