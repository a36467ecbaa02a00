/*
 * Callback for a level-progress update that ignores the model and starts the coins-and-stars
 * animation.
 */
package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel

internal class LevelProgressLambda(
  private val viewModel: RegularMachineViewModel,
) : (LevelProgressApiModel) -> Unit {
  override fun invoke(levelProgress: LevelProgressApiModel) {
    viewModel.sendEffect(MachineEffect.StartCoinsStarsAnimationEffect(
      true))
  }
}
