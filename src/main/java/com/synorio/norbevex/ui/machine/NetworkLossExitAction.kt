package com.synorio.norbevex.ui.machine

/**
 * After the connection was lost during a game and the user left the queue: leaves the machine.
 */
class NetworkLossExitAction(private val viewModel: RegularMachineViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(MachineNavigation.Exit)
    }
}
