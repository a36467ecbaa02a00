/*
 * On each call, asks the fragment's navigation view model to show the freebie tickets tooltip,
 * built with the click position that was received.
 */
package app.ui.freebie

import com.synorio.norbevex.tooltip.api.TooltipClickPosition
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import tooltip.TooltipConfig
import tooltip.TooltipType

class TooltipClickHandler(private val fragment: FreebieFragment) : (TooltipClickPosition) -> Unit {
    override fun invoke(position: TooltipClickPosition) {
        fragment.navigationViewModel.showTooltip(
            TooltipConfig(
                type = TooltipType.FreebieTicketsTooltip,
                clickPosition = position
            )
        )
    }
}
