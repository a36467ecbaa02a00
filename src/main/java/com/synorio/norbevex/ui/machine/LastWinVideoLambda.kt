/*
 * Builds a video model from a stored last-win record when invoked. It then asks the view model to
 * navigate to the last winning video, with the screen state fixed to PlayGame.
 */
package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.feature.machine.api.LastWinnerUserModel
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import com.synorio.norbevex.model.local.LastWinLocalModel
import com.synorio.norbevex.model.local.VideoScreenState

internal class LastWinVideoLambda(
  private val lastWinModel: LastWinLocalModel,
  private val viewModel: RegularMachineViewModel,
) : () -> Unit {
  override fun invoke() {
    // Null avatar and username become empty strings, and the merged machine model is read when the
    // callback runs, not when it is built.
    val norbevexUserVideoModel = NorbevexUserVideoModel(
      lastWinModel.url,
      lastWinModel.avatar ?: "",
      lastWinModel.username ?: "",
      lastWinModel.winTimestamp,
      VideoScreenState.PlayGame,
      prizeId = lastWinModel.prizeId,
      // The merged model already carries the live queue, viewers and last winner.
      machineModel = viewModel.mergedMachineModel()
    )

    viewModel.sendEffect(MachineEffect.NavigateToLastWinningVideoEffect(
      norbevexUserVideoModel))
  }
}
