/*
 * Fills a subscription offer popup from an offer model and wires its buttons to four replaceable
 * callbacks that start as no-ops. Listeners keep a reference to the binder and read the callback
 * properties when clicked, so callbacks may be assigned before or after bind. Both the info button
 * and the learn-more text use index 1 and so reach onLearnMore, while the call-to-action button
 * passes the offer to onSubscribe.
 */
package app.subscription.offer

import android.graphics.Paint
import app.ui.binding2.SubscriptionBinding
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import common.util.FormatUtils
import app.garteria.DialogClickListener
import app.norbevex.StringResources

class SubscriptionOfferPopupBinder {

    var onPrimaryClick: () -> Unit = PopupDefaultPrimaryClick
    var onSubscribe: (SubscriptionOfferModel) -> Unit = PopupDefaultOfferSelected
    var onLearnMore: () -> Unit = PopupDefaultLearnMore
    var onDismiss: () -> Unit = PopupDefaultDismiss

    fun bind(binding: SubscriptionBinding, offerModel: SubscriptionOfferModel): Any {
        binding.welcomeBonusCoinsText.text = offerModel.coinsRewardFormatted
        binding.welcomeBonusText.text = StringResources.getString("norbevex_club_popup_offer_welcome_bonus")
        binding.closeButton.setOnClickListener(DialogClickListener(this, 8))
        binding.infoButton.setOnClickListener(PopupClickListener(this, 1))
        binding.learnMoreText.apply {
            setOnClickListener(PopupSecondaryClickListener(this@SubscriptionOfferPopupBinder, 1))
            // The OR keeps the view's existing paint flags and only adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = StringResources.getString("norbevex_club_popup_offer_learn_about_benefits")
        }
        binding.cancelAnyTimeText.text = StringResources.getString("norbevex_club_popup_offer_cancel_any_time")
        binding.ctaButton.apply {
            setOnButtonPressedListener(PopupOfferPrimaryAction(this@SubscriptionOfferPopupBinder, offerModel))
            setButtonPressableText(StringResources.getFormattedString("norbevex_club_popup_offer_price_per_month", FormatUtils.formatPrice(offerModel.currency, offerModel.formattedPrice)))
        }
        return binding.ctaButton
    }
}
