/*
 * Binds a subscription offer row with a fixed two-colour title built once at construction, a
 * per-item bonus line mixing colours and text sizes, and a price button. bind stores the item and
 * callback in public fields that the click listeners read at click time. It then sends a Retry
 * event on every call. The pressable button reports Dismiss only after a SubscriptionItem has been
 * bound.
 */
package store.bundle2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.norbevex.StringResources
import app.click.ClickDispatcher2
import app.ui.binding2.FrameButtonBinding
import app.ui.list.BaseViewHolder
import bonus.StoreEvent
import bonus.StoreItem
import bonus.StoreItem.SubscriptionItem
import com.synorio.norbevex.R
import common.util.FormatUtils

class SubscriptionViewHolder(
    private val binding: FrameButtonBinding
) : BaseViewHolder<StoreItem, StoreEvent>(binding.root) {

    var subscription: SubscriptionItem? = null
    var callback: (StoreEvent) -> Unit = SubscriptionNoOpCallback

    /**
     * Both colours are resolved once per holder and reused for the title and for every bind's
     * bonus spans.
     */
    private val lifetimeTextColor = itemView.context.resources.getColor(R.color.store_subscription_lifetime_text_color, null)
    private val whiteColor = itemView.context.resources.getColor(android.R.color.white, null)


    init {
        // Icon clicks go through ClickDispatcher2 with this holder and the code 23.
        binding.iconImage.setOnClickListener(ClickDispatcher2(this, 23))

        binding.pressableButton.setOnButtonPressedListener {
            // Nothing is sent while subscription is null, which is before a successful bind or
            // after a different item type was bound.
            subscription?.also { callback.invoke(StoreEvent.Dismiss) }
        }

        with(binding) {
            // set coins text
            val titleSpannable = StringResources.getString("store_subscription_item_lifetime")
            val subtitleSpannable = StringResources.getString("store_subscription_item_free_shipping")
            // Joins the title and subtitle with one space. The first span covers the title, and
            // the second starts one past it to skip the space. With a title of length 8, indices 0
            // to 8 get the lifetime colour and 9 to the end get white.
            val spannableBonus =
                SpannableString("$titleSpannable $subtitleSpannable").apply {
                    setSpan(ForegroundColorSpan(lifetimeTextColor), 0, titleSpannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(ForegroundColorSpan(whiteColor), titleSpannable.length + 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            titleText.text = spannableBonus
        }
    }

    override fun bind(data: StoreItem, callback: (StoreEvent) -> Unit) {
        // This is a safe cast, so other item types clear subscription and skip the view updates
        // but still replace the callback.
        val item = data as? SubscriptionItem
        subscription = item
        this.callback = callback

        item?.also { item ->
            with(binding) {
                // set bonus text
                with(subtitleText) {
                    val coinsSpannable = StringResources.getFormatted("store_subscription_item_coins", FormatUtils.formatInteger(item.coins))
                    val bonusSpannable = StringResources.getString("store_subscription_item_welcome_bonus")
                    val context = this@SubscriptionViewHolder.itemView.context
                    val bonusAmountTextSize = context
                        .resources.getDimensionPixelSize(R.dimen.store_subscription_item_bonus_amount_text_size)
                    val welcomeTextSize = context.resources
                        .getDimensionPixelSize(R.dimen.store_subscription_item_welcome_bonus_text_size)

                    // This uses the same split as the title. The coin part gets the lifetime
                    // colour and the bonus-amount size, and the text after the space gets white
                    // and the welcome size.
                    val spannableBonus =
                        SpannableString("$coinsSpannable $bonusSpannable").apply {
                            setSpan(ForegroundColorSpan(lifetimeTextColor), 0, coinsSpannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            setSpan(AbsoluteSizeSpan(bonusAmountTextSize), 0, coinsSpannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            setSpan(ForegroundColorSpan(whiteColor), coinsSpannable.length + 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            setSpan(AbsoluteSizeSpan(welcomeTextSize), coinsSpannable.length + 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    text = spannableBonus
                }

                val priceTemplate =
                    StringResources.getString("store_subscription_banner_price_per_month")
                // String.format fills the template with the currency-formatted price and uses the
                // default locale.
                val priceText = String.format(priceTemplate, FormatUtils.formatPrice(item.currency, item.price))
                pressableButton.setButtonPressableText(priceText)
            }
        }

        // Retry is sent on every bind with the callback just passed in, even when the item was not
        // a SubscriptionItem.
        callback.invoke(StoreEvent.Retry)
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }

    private object SubscriptionNoOpCallback : (StoreEvent) -> Unit {

        override fun invoke(p1: StoreEvent) {
            // no-op until a callback is bound
        }

    }

}
