/*
 * Renders each emitted winner-offer screen state into the dialog's view binding, and drops the
 * state while the binding is null. The footer gets a two-line text whose second line is tinted.
 * The prize image is loaded through Glide only when a URL is present. The title shows the claim
 * CTA formatted with the price. The retail price frame is shown only for a non-empty retail price
 * string.
 */
package app.renrolia

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import app.norbevex.StringResources
import app.garteria.ImageLoader
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoRenroLiaScreenState
import kotlinx.coroutines.flow.FlowCollector

class DialogStateCollector(
    private val dialog: DemoWinnersOfferDialog
) : FlowCollector<DemoRenroLiaScreenState> {

    companion object {
        /**
         * Numeric value of Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of
         * the span also takes the colour.
         */
        private const val SPAN_INCLUSIVE_INCLUSIVE = 18
    }

    override suspend fun emit(value: DemoRenroLiaScreenState) {
        val binding = dialog.binding
        if (binding != null) {
            val pattern = StringResources.getFormatted(
                "demo_room_winner_offer_popup_claim_prize", value.prizeName
            )
            val plusText = StringResources.getString("demo_room_winner_offer_popup_crazy_discount")
            val text = "$pattern\n$plusText"
            val spannable = SpannableString(text)
            val highlightColor = ResourcesCompat.getColor(
                dialog.getResources(),
                R.color.demo_unlock_full_experience_dialog_plus_text_color, null)
            val foregroundSpan = ForegroundColorSpan(highlightColor)
            // The start offset equals pattern.length, the index of the newline, so the tint covers
            // the line break and the whole second line. For example, a 10-character pattern and a
            // 5-character plusText make a 16-character text, and the span runs from 10 to 16.
            val startOffset = pattern.length + 1 - 1
            val endOffset = startOffset + plusText.length + 1
            spannable.setSpan(
                foregroundSpan,
                startOffset,
                endOffset,
                SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.footerText.text = spannable
            val prizeImageView = binding.prizeImageView
            val imageUrl = value.prizeImageUrl
            val drawableFormat = DecodeFormat.PREFER_ARGB_8888
            // A null URL leaves the image view untouched, so any image it already shows stays.
            if (imageUrl != null) {
                val glideRequest = Glide.with(prizeImageView.context)
                val glideOptions = ImageLoader.requestOptions(drawableFormat, null)
                val requestListener = GlideImageListener()
                val requestBuilder0 = glideRequest.load(imageUrl)
                val requestBuilderTransform = requestBuilder0.listener(requestListener)
                val requestBuilder = requestBuilderTransform.apply(glideOptions)
                val requestBuilderTransform2 = requestBuilder ?: requestBuilderTransform
                requestBuilderTransform2.into(prizeImageView)
            }
            val claimCta = StringResources.getFormatted(
                "demo_room_winner_offer_popup_claim_CTA", value.price)
            binding.titleText.text = claimCta
            val retailPrice = value.retailPrice
            // A null and an empty retail price both hide the footer frame, whose visibility
            // LoadingVisibilityCollector also writes.
            val isNullOrEmpty = retailPrice == null || retailPrice.length == 0
            val retailPriceView = binding.footerFrame
            if (isNullOrEmpty) {
                retailPriceView.visibility = View.GONE
            } else {
                retailPriceView.visibility = View.VISIBLE
                binding.bodyText.text = retailPrice
            }
        }
    }
}
