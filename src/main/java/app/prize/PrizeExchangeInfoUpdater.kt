/*
 * Shows the header only on the NEW page when there are prizes, then sets the coin sum directly or
 * animates it from the previous sum.
 */
package app.prize

import android.view.View
import app.animation.addEndAction
import com.synorio.norbevex.model.api.shopify.PrizePage
import prizes.ExchangeablePrizesInfoModel

/** Updates exchange info. */
class PrizeExchangeInfoUpdater(private val fragment: PrizeFragment) : (ExchangeablePrizesInfoModel) -> Unit {
    override fun invoke(value: ExchangeablePrizesInfoModel) {
        val binding = fragment.binding ?: return
        binding.header.root.visibility =
            if (value.totalPrizes != 0 && fragment.getPrizePage() == PrizePage.NEW) View.VISIBLE else View.GONE

        val oldValue = value.previousRedeemCoinsSum
        val newValue = value.redeemCoinsSum
        val header = binding.header
        // Without a previous sum there is nothing to animate from, so the title is bound at once.
        if (oldValue == null) {
            fragment.bindTitle(header, newValue)
        } else {
            val animator = fragment.animator.value
            // A running animation is cancelled before its values are replaced and it is restarted.
            if (animator.isRunning) animator.cancel()
            // With a previous sum of 120 and a new one of 150, the animator runs from 120 to 150.
            animator.setIntValues(oldValue, newValue)
            animator.addEndAction(EmptyTitleSetter(fragment, header, newValue))
            fragment.animator.value.start()
        }
        binding.recycler.invalidateItemDecorations()
    }
}
