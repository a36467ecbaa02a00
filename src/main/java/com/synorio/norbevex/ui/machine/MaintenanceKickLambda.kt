/*
 * Int callback that drops queued maintenance and kicked-from-watching popups, then finishes the
 * screen.
 */
package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import app.popup2.PendingEvents
import app.popup2.PopupKeyFilter

internal class MaintenanceKickLambda(
  private val viewModel: RegularMachineViewModel,
) : (Int) -> Unit {
  override fun invoke(i: Int) {
    val filter = PopupKeyFilter(arrayOf(
      "Machine_maintenance", "Kicked_from_watching"))
    // Only PopupModel entries the filter accepts are removed, and other pending events stay
    // queued.
    PendingEvents.events.removeAll { it is PopupModel && filter(it) }
    viewModel.sendEffect(MachineEffect.FinishEffect)
  }
}
