package app.garteria

import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip
import com.synorio.norbevex.util.dialogs.garteria.ClaimKeyPrizesFtueDialog

/**
 * Shows the keys-prize tooltip on the dialog's binding, passing a ClaimKeyPrizesFlagLambda that
 * sets readyToAnimate; when the binding or its tooltip is null, nothing happens.
 */
class ClaimKeyPrizesTooltipLambda(private val dialog: ClaimKeyPrizesFtueDialog) : () -> Unit {
    override fun invoke() {
        dialog.binding?.tooltip?.showTooltip(
            AnimatedContentTooltip.TooltipStyle.TOOLTIP_KEYS_PRIZE,
            ClaimKeyPrizesFlagLambda(dialog)
        )
    }
}
