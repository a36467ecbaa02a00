/*
 * Zero-argument callback that sends the navigate-to-lobby effect through the view model.
 */
package com.synorio.norbevex.ui.machine

internal class GameEventLambda(
  private val viewModel: RegularMachineViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.sendEffect(MachineEffect.NavigateToLobbyEffect)
  }
}
