package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.R
import app.norbevex.StringResources

internal class ErrorToastLambda(
  private val viewModel: RegularMachineViewModel,
) : (Int) -> Unit {
  override fun invoke(i: Int) {
    // The failure is logged before finishing, while this screen is still the current one.
    viewModel.eventHandler.logPurchaseFailure(
      "exp_oops_went_wrong",
      StringResources.getString(
        R.string.error_camera_not_available),
      StringResources.getString(
        R.string.cart_event_lobby))

    viewModel.sendEffect(MachineEffect.FinishEffect)
  }
}
