/*
 * Zero-argument callback that asks the view model to finish the screen.
 */
package com.synorio.norbevex.ui.machine

internal class DismissLambda(
  private val viewModel: RegularMachineViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.sendEffect(MachineEffect.FinishEffect)
  }
}
