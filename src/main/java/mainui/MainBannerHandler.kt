/*
 * Takes a tooltip config out of a consumable value and, if one comes out, shows it in the main
 * activity's tooltip view.
 */
package mainui

import com.synorio.norbevex.ui.main.NorbevexMainActivity
import common.util.ConsumableValue
import tooltip.TooltipConfig

class MainBannerHandler(private val activity: NorbevexMainActivity) : (ConsumableValue<TooltipConfig>) -> Unit {
    override fun invoke(oneTimeValue: ConsumableValue<TooltipConfig>) {
        val config = oneTimeValue.take(false)
        // When take returns null, no tooltip is shown.
        config?.let {
            val tooltipView = activity.binding.tooltipView
            tooltipView.show(it)
        }
    }
}
