package com.synorio.norbevex.ui.machine.bounded

/**
 * The lost promotional bonus popup: the round goes on along its chain.
 */
class PromotionalBonusLostDismissAction(private val viewModel: BoundedMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.advanceState()
    }
}
