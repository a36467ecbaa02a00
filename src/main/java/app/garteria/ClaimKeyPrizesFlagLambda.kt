package app.garteria

import com.synorio.norbevex.util.dialogs.garteria.ClaimKeyPrizesFtueDialog

/**
 * Sets the dialog's readyToAnimate flag; ClaimKeyPrizesTooltipLambda hands it to showTooltip.
 */
class ClaimKeyPrizesFlagLambda(private val dialog: ClaimKeyPrizesFtueDialog) : () -> Unit {
    override fun invoke() {
        dialog.readyToAnimate = true
    }
}
