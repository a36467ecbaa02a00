/*
 * A callback that ignores its numeric argument and moves the view model to the Finished state.
 */
package com.synorio.norbevex.ui.machine.bounded


internal class FinishAction(
    private val viewModel: BoundedMachineViewModel
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        value.toInt()
        viewModel.setState(BoundedMachineState.Finished)
    }
}
