/*
 * Function object that sends each tooltip it receives to the navigation view model's event stream.
 */
package app.norbevex.viewmodel

import app.norbevex.viewmodel.SimpleViewModel.Companion.setLiveDataValue
import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel
import common.util.ConsumableValue
import tooltip.TooltipV2

internal class PostTooltipReference(val viewModel: NorbevexNavigationViewModel) :
  (TooltipV2) -> Unit {
  override fun invoke(tooltip: TooltipV2) {
    // The value only reaches observers if eventFlow is a MutableLiveData, and setting it directly
    // requires the main thread.
    viewModel.eventFlow.setLiveDataValue(ConsumableValue(tooltip))
  }
}
