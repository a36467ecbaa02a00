/*
 * Code 2 finishes the screen, 3 runs onDone, and any other code calls onDefaultResult.
 */
package com.synorio.norbevex.ui.machine

internal class ResultCodeLambda(
  private val viewModel: RegularMachineViewModel,
  private val onDone: () -> Unit,
) : (Int) -> Unit {
  override fun invoke(code: Int) {
    when (code) {
      2 -> viewModel.sendEffect(MachineEffect.FinishEffect)
      3 -> onDone()
      else -> viewModel.onDefaultResult()
    }
  }
}
