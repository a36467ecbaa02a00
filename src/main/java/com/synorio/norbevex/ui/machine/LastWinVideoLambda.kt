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
    val norbevexUserVideoModel = NorbevexUserVideoModel(
      lastWinModel.url,
      lastWinModel.avatar ?: "",
      lastWinModel.username ?: "",
      lastWinModel.winTimestamp,
      VideoScreenState.PlayGame,
      prizeId = lastWinModel.prizeId,
      video = viewModel.machineModel().apply {
        watching = viewModel.machineState().watching
        queue = viewModel.machineState().queue
        isActive = viewModel.machineState().isActive
        lastWinVideo = viewModel.machineState().lastWinVideo
        // The last winner is rebuilt from the separate name and avatar fields of the state.
        lastWinner = LastWinnerUserModel(viewModel.machineState().lastWinnerName, viewModel.machineState().lastWinnerAvatar)
        lastWinTimestamp = viewModel.machineState().lastWinTimestamp
      }
    )

    viewModel.sendEffect(MachineEffect.NavigateToLastWinningVideoEffect(
      norbevexUserVideoModel))
  }
}
