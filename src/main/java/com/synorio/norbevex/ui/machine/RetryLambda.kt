/*
 * Int callback that ignores its argument and sends the navigate-to-lobby effect.
 */
package com.synorio.norbevex.ui.machine

internal class RetryLambda(
  private val viewModel: RegularMachineViewModel,
) : (Int) -> Unit {
  override fun invoke(i: Int) {
    viewModel.sendEffect(MachineEffect.NavigateToLobbyEffect)
  }
}
