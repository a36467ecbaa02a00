package com.synorio.norbevex.ui.machine

import nt.w_2
import app.popup2.PendingEvents
import app.popup2.PopupKeyFilter

internal class MaintenanceKickLambda(
  private val viewModel: RegularMachineViewModel,
) : (Int) -> Unit {
  override fun invoke(i: Int) {
    // Pending popups keyed for maintenance or a kick are filtered before the screen finishes.
    w_2.s(PendingEvents, PopupKeyFilter(arrayOf(
      "Machine_maintenance", "Kicked_from_watching")))
    viewModel.sendEffect(MachineEffect.FinishEffect)
  }
}
