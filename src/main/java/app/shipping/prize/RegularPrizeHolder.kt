/*
 * Shipping prize row for regular prizes. It points the base holder's views at this binding and,
 * after the shared bind, applies the tier background only when the item is a RegularPrizeItem.
 */
package app.shipping.prize

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.norbevex.TierUiUtils
import app.ui.binding2.GradientCardBinding
import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import shipping.ShippingAction2

class RegularPrizeHolder(private val binding: GradientCardBinding) : ShippingPrizeHolder(binding) {
    override fun bind(item: ShippingPrizeItem, callback: (ShippingAction2) -> Unit) {
        // The base bind runs first so the callback and the common views are set; any other item
        // type gets only that.
        super.bind(item, callback)

        if (item is ShippingPrizeItem.PrizeItem.RegularPrizeItem) {
            TierUiUtils.applyTierBackground(binding.holderShippingRegularPrizeTierBackground, item.prizeSkillTier)
        }
    }

    override fun getExchangeButton(): FrameLayout? = binding.holderShippingRegularPrizeExchangeButton

    override fun getPrizeImage(): ImageView = binding.holderShippingRegularPrizeImage

    override fun getPrizeName(): AppCompatTextView = binding.holderShippingRegularPrizeName

    override fun getPrizeDate(): AppCompatTextView = binding.holderShippingRegularPrizeDate

    override fun getRemoveButton(): ImageView = binding.holderShippingRegularPrizeRemoveButton
}
