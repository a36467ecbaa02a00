/*
 * Inflates the uncountable gift-box item layout into this frame, binds its three required views,
 * and fills them from an uncountable prize in setPrize with an icon drawable, an image loaded from
 * prize.image and a name. As with the countable view, the binding exists once init finishes, and
 * any missing view ID fails construction.
 */
package giftbox

import android.content.Context
import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding2.FrameImagesTextBinding
import app.garteria.ImageLoader
import app.norbevex.StringResources
import compat.ContextDrawables
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import com.synorio.norbevex.ui.giftbox.view.model.getPrizeIconRes
import com.synorio.norbevex.ui.giftbox.view.model.getPrizeTitleKey

class UncountablePrizeView(context: Context) : FrameLayout(context, null) {

    val binding: FrameImagesTextBinding

    init {
        // attachToRoot is false, so the returned view is the layout root, which must be a
        // FrameLayout for the cast below.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_giftbox_uncountable_item, this, false)
        addView(view)

        binding = FrameImagesTextBinding(
            view as FrameLayout,
            view.findViewById<AppCompatImageView>(R.id.prize_background_image_view)
                ?: missingView(view, R.id.prize_background_image_view),
            view.findViewById<AppCompatImageView>(R.id.prize_image_view)
                ?: missingView(view, R.id.prize_image_view),
            view.findViewById<AppCompatTextView>(R.id.prize_name_text_view)
                ?: missingView(view, R.id.prize_name_text_view)
        )
    }

    fun setPrize(prize: GiftBoxPrize.GiftBoxUncountablePrize) {
        binding.imageFirst.setImageDrawable(ContextDrawables.getDrawable(context, prize.getPrizeIconRes()))
        // imageSecond is loaded from prize.image through ImageLoader instead of from a bundled
        // drawable resource.
        ImageLoader.loadImage(6, binding.imageSecond, null, prize.image)

        // Only the Prize subtype shows its own name verbatim; every other uncountable subtype
        // shows the localized title found through getPrizeTitleKey.
        binding.text.text = if (prize is GiftBoxPrize.GiftBoxUncountablePrize.Prize) {
            prize.name
        } else StringResources.getString(prize.getPrizeTitleKey())
    }

}

// Thrown when the inflated layout lacks a view the binding requires.
private fun missingView(root: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
