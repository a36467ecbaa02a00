/*
 * Bundles a tooltip's type, click position, arrow background, hide timeout and optional XP boost
 * updater into one value.
 */
package tooltip

import tooltip3.BoostXpUpdater
import com.synorio.norbevex.tooltip.api.TooltipClickPosition

data class TooltipV2(
    val type: TooltipType,
    val clickPosition: TooltipClickPosition,
    val backgroundType: TooltipArrow = TooltipArrow.SHORT_ARROW,
    val timeOutToHideInMillis: Long = -1L,
    val updater: BoostXpUpdater? = null
)
