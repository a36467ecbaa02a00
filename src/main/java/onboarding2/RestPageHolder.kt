/*
 * Binds RestPage onboarding models into an icon-and-text row. Every rest page sets its title, icon
 * top margin and drawable. The fourth page also gets a larger icon margin and shows the second
 * text view with a formatted description whose leading coins figure is coloured.
 */
package onboarding2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding2.LinearIconTextBinding
import app.ui.util.TextViewUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.onboarding.model.OnBoardingModel
import common.util.FormatUtils
import onboarding.OnBoardingAdapter

class RestPageHolder(
    val binding: LinearIconTextBinding
) : OnBoardingAdapter.BaseViewHolder(binding.root) {

    override fun bind(item: OnBoardingModel) {
        // Models other than RestPage leave the recycled views with whatever content they held
        // before.
        if (item is OnBoardingModel.RestPage){
            binding.tvLabel.text = item.titleText

            val icon = binding.ivLabel
            val context = icon.context
            val isLast =  item is OnBoardingModel.RestPage.FourthPage
            val topMargin = if (isLast){
                context.resources.getDimensionPixelSize(R.dimen.on_boarding_image_last_margin_top)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.on_boarding_image_default_margin_top)
            }

            val screenWidth = TextViewUtils.screenWidth
            // The cast requires the parent layout to supply margin params, otherwise it throws
            // ClassCastException.
            icon.layoutParams = (icon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.topMargin = topMargin
            }

            if (isLast){
                item as OnBoardingModel.RestPage.FourthPage
                val secondText = binding.tvCounter
                secondText.visibility = View.VISIBLE
                val descriptionString = FormatUtils.formatDefaultLocale(
                    item.descriptionText,
                    item.coinsAmount
                )
                val context = secondText.context
                //region color amount of coins in description text
                val len = item.coinsAmount.toString().length
                val spannableString = SpannableString(descriptionString)
                val colorSpan = ForegroundColorSpan(
                    context.resources.getColor(
                        R.color.on_boarding_description_coins_amount_text_color,
                        null
                    )
                )
                // Exclusive bounds mean text later inserted at either edge does not take the
                // colour.
                spannableString.setSpan(
                    colorSpan,
                    0,
                    len,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                secondText.text = spannableString
            }

            // The drawable is set for every rest page, after the margin and description are in
            // place.
            icon.setImageDrawable(
                ContextCompat.getDrawable(
                    icon.context,
                    item.drawableRes
                )
            )
        }
    }
}
