/*
 * Asks the view to show its tooltip in the SKINS_FTUE_1 style, leaving layout and animation to
 * showTooltip.
 */
package skins.ftue.animation

import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip

class ShowSkinsTooltipCallback(private val view: SkinsFtueMachineView) : () -> Unit {

    override fun invoke() {
        view.showTooltip(AnimatedContentTooltip.TooltipStyle.SKINS_FTUE_1)
    }
}
