/*
 * Renders one reward as an icon with an optional amount label. The icon is bound through
 * bindRewardIcon for every reward type, while the label text is set only for countable rewards and
 * is formatted with FormatUtils. ClaimedRewardView and RegularRewardFrameView create a new
 * instance for each reward before calling setupReward.
 */
package com.synorio.norbevex.great_claw.impl.ui.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.great_claw.api.model.local.Reward
import common.util.FormatUtils
import reward.ui.bindRewardIcon
import ui.bindings.OutlinedLabelBinding

internal class RegularRewardView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: OutlinedLabelBinding

    init {
        // Inflated unattached so that the returned view is the layout root, which is cast to
        // FrameLayout for the binding.
        val root = LayoutInflater.from(context).inflate(R.layout.view_regular_reward, this, false)
        addView(root)
        val rewardAmount = ViewBindings.findChildViewById<View>(root, R.id.reward_amount) as OutlineTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.reward_amount)
            )
        val rewardImage = ViewBindings.findChildViewById<View>(root, R.id.reward_image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.reward_image)
            )
        binding = OutlinedLabelBinding(root as FrameLayout, rewardAmount, rewardImage)
    }

    fun setupReward(reward: Reward) {
        val imageView = binding.iconView
        imageView.bindRewardIcon(reward, false)

        val textView = binding.labelText
        // For skins, prizes and other non-countable rewards, the label keeps whatever visibility
        // and text the layout gave it.
        if (reward is Reward.CountableReward) {
            textView.visibility = View.VISIBLE
            textView.text = FormatUtils.formatInteger(reward.amount)
        }
    }
}
