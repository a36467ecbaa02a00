/*
 * Shows one reward of a time-limited personal offer as an info button, an amount label and a
 * reward image. The constructor inflates the layout, checks that all three child views exist and
 * wraps them in a binding. setReward then picks the image and label text from the reward type, and
 * shows the info button only for free-shipping days. Taps on that button go to
 * onInfoButtonClicked, which the owner assigns.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferReward
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferRewardType
import app.ui.binding2.OutlinedImageBinding
import common.util.FormatUtils
import app.norbevex.StringResources

class TimeLimitedPersonalOfferRewardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: OutlinedImageBinding

    var onInfoButtonClicked: () -> Unit = {}

    companion object {
        const val defaultCode = 0
    }

    /**
     * Passing this view as the parent with attachToRoot false gives the layout's root FrameLayout
     * layout params, and addView below then attaches it.
     */
    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_time_limited_personal_offer_reward,
            this,
            false,
        )

        addView(view)

        // Every child view is required; a missing one fails with its resource name
        val imageLeft = view.findViewById<AppCompatImageView>(R.id.info_button_image_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.info_button_image_view),
            )
        val text = view.findViewById<OutlineTextView>(R.id.reward_amount_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.reward_amount_text_view),
            )
        val imageRight = view.findViewById<AppCompatImageView>(R.id.reward_image_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.reward_image_view),
            )

        // The cast needs the layout's root to be a FrameLayout, otherwise construction throws
        // ClassCastException.
        binding = OutlinedImageBinding(view as FrameLayout, imageLeft, text, imageRight)
    }

    fun setReward(reward: TimeLimitedPersonalOfferReward) {
        // The listener reads onInfoButtonClicked at tap time, so a callback assigned after
        // setReward still takes effect.
        binding.imageLeft.setOnClickListener { onInfoButtonClicked() }

        binding.imageLeft.isVisible = reward.type == TimeLimitedPersonalOfferRewardType.FREE_SHIPPING_DAYS
        // Both when expressions cover every reward type, so a new type must be added to each of
        // them before this compiles.
        binding.imageRight.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                when (reward.type) {
                    TimeLimitedPersonalOfferRewardType.KEYS -> R.drawable.key_reward_tlpo
                    TimeLimitedPersonalOfferRewardType.FREE_SHIPPING_DAYS -> R.drawable.free_shipping_reward_tlpo
                    TimeLimitedPersonalOfferRewardType.TICKETS -> R.drawable.tickets_reward_tlpo
                    TimeLimitedPersonalOfferRewardType.FREE_ROUND -> R.drawable.gumball_reward_tlpo
                },
                null,
            ),
        )
        // Keys, tickets and free rounds share one amount string with the amount formatted by
        // FormatUtils, while free shipping uses a string looked up by key with the raw amount.
        binding.text.text = when (reward.type) {
            TimeLimitedPersonalOfferRewardType.KEYS,
            TimeLimitedPersonalOfferRewardType.TICKETS,
            TimeLimitedPersonalOfferRewardType.FREE_ROUND,
            ->
                StringResources.getString(R.string.store_bundles_amount, FormatUtils.formatInteger(reward.amount))

            TimeLimitedPersonalOfferRewardType.FREE_SHIPPING_DAYS ->
                StringResources.getFormattedString("tlpo_new_popup_free_shipping_days", reward.amount)
        }
    }
}
