/*
 * Shows a claimed reward set as two columns built from a layout inflated in the constructor.
 * setupRewards empties both columns and then adds one child view per reward, so calling it again
 * replaces the previous contents instead of appending to them. Countable rewards, skins and prizes
 * become RegularRewardView cells in the start column. Timed rewards become RegularTimedRewardView
 * cells in the end column.
 */
package com.synorio.norbevex.great_claw.impl.ui.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.api.model.local.Reward
import ui.bindings.ThreeColumnBinding

internal class ClaimedRewardView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val rewardsBinding: ThreeColumnBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root instead of this view; the
        // LinearLayout cast below relies on that, and the root is then added by hand.
        val root = LayoutInflater.from(context).inflate(R.layout.view_claimed_reward, this, false)
        addView(root)
        val countableGroup = ViewBindings.findChildViewById<View>(root, R.id.countable_rewards_group) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.countable_rewards_group)
            )
        val timedGroup = ViewBindings.findChildViewById<View>(root, R.id.timed_rewads_group) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.timed_rewads_group)
            )
        rewardsBinding = ThreeColumnBinding(root as LinearLayout, countableGroup, timedGroup)
    }

    fun addCountableReward(binding: ThreeColumnBinding, reward: Reward) {
        val rewardView = RegularRewardView(context, null)
        rewardView.setupReward(reward)
        binding.startColumn.addView(rewardView)
    }

    fun addTimedReward(binding: ThreeColumnBinding, reward: Reward.TimedReward) {
        val boostRewardView = RegularTimedRewardView(context)
        boostRewardView.setupReward(reward)
        binding.endColumn.addView(boostRewardView)
    }

    fun setupRewards(rewards: List<Reward>) {
        rewardsBinding.startColumn.removeAllViews()
        rewardsBinding.endColumn.removeAllViews()

        for (reward in rewards) {
            // Skin and Prize are not CountableReward, so their cells show only an icon, because
            // RegularRewardView sets amount text just for CountableReward; for example, Coins with
            // amount 500 gets a formatted 500 label while a Prize gets none.
            when (reward) {
                is Reward.CountableReward.Coins -> addCountableReward(rewardsBinding, reward)
                is Reward.CountableReward.FreeRounds -> addCountableReward(rewardsBinding, reward)
                is Reward.CountableReward.Keys -> addCountableReward(rewardsBinding, reward)
                is Reward.CountableReward.Tickets -> addCountableReward(rewardsBinding, reward)
                is Reward.TimedReward.HappyHour -> addTimedReward(rewardsBinding, reward)
                is Reward.TimedReward.Tier -> addTimedReward(rewardsBinding, reward)
                is Reward.TimedReward.XpBoost -> addTimedReward(rewardsBinding, reward)
                is Reward.Skin -> addCountableReward(rewardsBinding, reward)
                is Reward.Prize -> addCountableReward(rewardsBinding, reward)
            }
        }
    }
}
