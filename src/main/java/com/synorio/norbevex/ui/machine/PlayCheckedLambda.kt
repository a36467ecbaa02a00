/*
 * Sends the level-up dialog effect only while the XP lock is locked, and otherwise does nothing.
 */
package com.synorio.norbevex.ui.machine

internal class PlayCheckedLambda(
  private val viewModel: RegularMachineViewModel,
) : () -> Unit {
  override fun invoke() {
    if (viewModel.xpLock.isLocked()) {
      viewModel.sendEffect(MachineEffect.NavigateToLevelUpDialogEffect)
    }
  }
}
