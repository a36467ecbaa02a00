/*
 * Forwards each TooltipConfig it receives to the activity's navigation view model, which shows the
 * tooltip.
 */
package mainui

import com.synorio.norbevex.ui.main.NorbevexMainActivity
import tooltip.TooltipConfig

class NavigationEventLambda(private val activity: NorbevexMainActivity) : (TooltipConfig) -> Unit {
   override fun invoke(config: TooltipConfig) {
      val tag = NorbevexMainActivity.defaultFlag
      val viewModel = activity.navViewModel
      viewModel.showTooltip(config)
   }
}
