/*
 * Shows a subscription offer banner in a FrameLayout. The constructor inflates, attaches and binds
 * the banner layout and fills its three fixed texts by key through a1_2. setSubscriptionOffer
 * later fills the price and coins texts from a SubscriptionOfferModel. The binding is set during
 * construction, so setSubscriptionOffer works any time afterwards, and calling it again overwrites
 * both texts.
 */
package com.synorio.norbevex.ui.shipping.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import button.BannerClickHandler

import com.synorio.norbevex.R
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.google.android.play.core.assetpacks.a1_2

import databinding.ViewShippingSubscriptionBannerBinding

class SubscriptionOfferBannerView(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: ViewShippingSubscriptionBannerBinding
    var listener: BannerClickHandler? = null

    init {
        // Inflating with attachToRoot false and then calling addView attaches the view once, and
        // bind below needs that same inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_shipping_subscription_banner, this, false)
        addView(view)
        binding = ViewShippingSubscriptionBannerBinding.bind(view)

        binding.subscriptionBannerUnlimitedText.text = a1_2.localizedString("new_norbevex_club_banner_shipping_page_unlimited")
        binding.subscriptionBannerFreeShippingText.text = a1_2.localizedString("new_norbevex_club_banner_shipping_page_free_shipping")
        binding.subscriptionBannerWelcomeBonusText.text = a1_2.localizedString("new_norbevex_club_banner_shipping_page_welcome_bonus")

    }

    fun setSubscriptionOffer(offer: SubscriptionOfferModel) {
        binding.subscriptionBannerCtaText.text = a1_2.formatLocalizedString("new_norbevex_club_banner_shipping_page_price_per_month", offer.priceWithCurrency)
        binding.subscriptionBannerCoinsAmountText.text = a1_2.formatLocalizedString("new_norbevex_club_banner_shipping_page_coins", offer.coinsRewardFormatted)
    }


}
