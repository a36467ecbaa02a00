package subscription.info.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.synorio.norbevex.R

// The text fields are string keys localized by the adapter, except title, which is shown as is.
internal class SubscriptionInfoItem(
    @DrawableRes val imageRes: Int,
    val title: String? = null,
    val notes: String? = null,
    val secondLine: String? = null,
    val description: String? = null,
    @ColorRes val notesColor: Int = R.color.color_white,
    @ColorRes val secondLineColor: Int = R.color.color_yellow,
)
