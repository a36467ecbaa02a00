/*
 * Welcome slide holder that fills both texts once, when it is created. The second text gets a
 * plain subtitle. The first gets a formatted line whose inserted part is styled with a heavy font
 * and a color resource. Its action button is actionButton.
 */
package welcome

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import app.norbevex.StringResources
import app.ui.binding2.ActionButtonBinding2
import app.ui.typeface.TypefaceSpan
import com.synorio.norbevex.R

internal class SubscriptionWelcomeSlideViewHolder(
    private val binding: ActionButtonBinding2
) : WelcomeSlideViewHolder<ActionButtonBinding2>(binding) {

    init {
        binding.secondText.text = StringResources.getString("demo_room_tutorial_welcome_slide_subtitle")
        val unlimitedBold = StringResources.getString("demo_room_welcome_popup_unlock_unlimited_bold_part")
        // If the font cannot be loaded, firstText is set to an empty string rather than to the
        // unstyled line.
        binding.firstText.text = ResourcesCompat.getFont(binding.root.context, R.font.neuron_heavy)?.let { boldFont ->
            val desc = StringResources.getString("demo_room_welcome_popup_unlock_unlimited")
            // The span start is the position of %s in the raw template, where the formatted string
            // places the inserted text. For example, "Get %s now" with "ALL" gives a start of 4
            // and an end of 7.
            val position = desc.indexOf("%s")
            SpannableString(
                StringResources.getFormattedString("demo_room_welcome_popup_unlock_unlimited", unlimitedBold)
            ).apply {
                setSpan(
                    TypefaceSpan(boldFont),
                    position,
                    position + unlimitedBold.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Covers the same range as the font span, so the inserted text is both heavy and
                // colored.
                setSpan(
                    ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            R.color.demo_unlock_full_experience_dialog_plus_text_color, null
                        )
                    ),
                    position,
                    position + unlimitedBold.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } ?: ""
    }

    override fun getActionButton() = binding.actionButton
}
