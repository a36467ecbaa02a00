/*
 * Binds a coin pack row with an image, current and original coin counts, a sale badge with a
 * rounded percentage, and a price button that emits a buy event. The callback is kept in a field,
 * so the button listener uses whichever callback was bound last.
 */
package store.bundle2

import androidx.core.view.isVisible
import app.norbevex.StringResources
import app.glide.ImageLoader
import binding.ButtonLayoutBinding
import app.ui.list.BaseViewHolder
import app.ui.util.setVisibilityState
import bonus.StoreEvent
import bonus.StoreItem
import bonus.StoreItem.NewItem
import com.synorio.norbevex.R
import common.util.FormatUtils
import math.MathUtils

class NewItemViewHolder(
    private val binding: ButtonLayoutBinding
) : BaseViewHolder<StoreItem, StoreEvent>(binding.root) {

    private var callback: (StoreEvent) -> Unit = NewItemNoOpCallback
    
    override fun bind(data: StoreItem, callback: (StoreEvent) -> Unit) {
        // This is a safe cast, so a non-NewItem still replaces the callback but leaves all views
        // unchanged.
        val newItem = data as? NewItem
        this.callback = callback
        newItem?.also { item ->
            binding.button.setOnButtonPressedListener { this.callback.invoke(StoreEvent.BuyCoinsClick(item.storeItemId)) }

            ImageLoader.loadImage(binding.image, model = item.imageUrl)

            // set coins and original price
            val currentCoins = item.coins
            val originalCoins = item.originalCoins
            binding.title.text = FormatUtils.formatInteger(currentCoins)
            binding.subtitle.text = FormatUtils.formatInteger(originalCoins)

            with(binding) {
                // The badge and subtitle visibility depend on coins differing from originalCoins,
                // in either direction.
                val isSpecialOffer = item.coins != item.originalCoins
                setVisibilityState(isSpecialOffer, true, badge, subtitle)
            }

            // sale badge
            val coinsBadgeVisibility = 1 <= originalCoins && originalCoins < currentCoins
            with(binding.innerBinding) {
                // visibility
                container.isVisible = coinsBadgeVisibility

                // This is computed even when the badge is hidden, and originalCoins of 0 yields a
                // non-finite float here. In that case coinsBadgeVisibility is false, so sale is
                // forced to 0. For example, 150 coins against 100 gives 50.01, then 5.001 after
                // dividing by 10, which rounds to 5 and becomes 50.
                val rawSale = ((item.coins.toFloat() / item.originalCoins) - 1) * 100 + 0.01f
                // sale is rounded to the nearest 10%
                val sale = if (coinsBadgeVisibility) MathUtils.round(rawSale / 10) * 10 else 0
                val innerText = StringResources.getFormatted(R.string.store_discount_percentage, sale)
                outlineText.text = innerText
            }

            val price = item.price
            // The price is formatted as a decimal first and then combined with the currency.
            val priceString = FormatUtils.formatDecimal(price)
            binding.button.setButtonPressableText(FormatUtils.formatPrice(price = priceString, currency = item.currency))
        }
    }

    private object NewItemNoOpCallback : (StoreEvent) -> Unit {

        override fun invoke(p1: StoreEvent) {
            // no-op until a callback is bound
        }

    }
}
