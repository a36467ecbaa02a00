/*
 * Inflates the countable gift-box item layout into this frame, wraps its four required views in a
 * FrameItemWithTextsBinding, and fills them from a countable prize in setPrize. The binding is
 * created in init, so it is ready once construction ends. A layout missing any of the four IDs
 * fails construction with that ID's resource name.
 */
package giftbox

import android.content.Context
import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding2.FrameItemWithTextsBinding
import app.norbevex.StringResources
import compat.ContextDrawables
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import com.synorio.norbevex.ui.giftbox.view.model.getPrizeIconRes
import com.synorio.norbevex.ui.giftbox.view.model.getPrizeTitleKey

/**
 * Only a Context constructor exists, and it passes a null AttributeSet, so this view is created in
 * code rather than declared in XML layouts.
 */
class CountablePrizeView(context: Context) : FrameLayout(context, null) {

    val binding: FrameItemWithTextsBinding

    init {
        // With attachToRoot false, inflate takes layout params from this frame and returns the
        // layout's own root, which the FrameLayout cast below relies on; addView then attaches
        // that root.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_giftbox_countable_item, this, false)
        addView(view)

        binding = FrameItemWithTextsBinding(
            view as FrameLayout,
            view.findViewById<AppCompatTextView>(R.id.prize_amount_text_view)
                ?: missingView(view, R.id.prize_amount_text_view),
            view.findViewById<AppCompatImageView>(R.id.prize_background_image_view)
                ?: missingView(view, R.id.prize_background_image_view),
            view.findViewById<AppCompatImageView>(R.id.prize_image_view)
                ?: missingView(view, R.id.prize_image_view),
            view.findViewById<AppCompatTextView>(R.id.prize_name_text_view)
                ?: missingView(view, R.id.prize_name_text_view)
        )
    }

    fun setPrize(prize: GiftBoxPrize.GiftBoxCountablePrize) {
        // The amount goes into titleText, and the localized title, looked up by key through
        // StringResources, goes into subtitleText.
        binding.titleText.text = prize.amount
        binding.subtitleText.text = StringResources.getString(prize.getPrizeTitleKey())

        // The when has no else branch, so it must name every countable subtype, and a new subtype
        // needs a drawable here; a Keys prize, for example, puts giftbox_key in secondImage, while
        // firstImage below takes getPrizeIconRes.
        binding.secondImage.setImageDrawable(ContextDrawables.getDrawable(context, when(prize) {
            is GiftBoxPrize.GiftBoxCountablePrize.Coins -> R.drawable.giftbox_coins
            is GiftBoxPrize.GiftBoxCountablePrize.FreeDeliveryDays -> R.drawable.giftbox_monthly_free_shipping
            is GiftBoxPrize.GiftBoxCountablePrize.FreeRounds -> R.drawable.giftbox_gacha
            is GiftBoxPrize.GiftBoxCountablePrize.Keys -> R.drawable.giftbox_key
            is GiftBoxPrize.GiftBoxCountablePrize.Tickets -> R.drawable.giftbox_tickets
            is GiftBoxPrize.GiftBoxCountablePrize.Xp -> R.drawable.giftbox_star
        }))
        binding.firstImage.setImageDrawable(ContextDrawables.getDrawable(context, prize.getPrizeIconRes()))
    }

}

// Thrown when the inflated layout lacks a view the binding requires.
private fun missingView(root: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
