/*
 * Shows a timed reward as a single line of text. The inflated layout's root is itself the text
 * view, so the binding holds that same view in both of its slots, and setupReward writes to it
 * through subtitleText.
 */
package com.synorio.norbevex.great_claw.impl.ui.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.api.model.local.Reward
import reward.ui.label
import ui.bindings.TwoTextBinding

internal class RegularTimedRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TwoTextBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_regular_boost_reward, this, false)
        addView(root)
        if (root == null) {
            throw NullPointerException("rootView")
        }
        // The cast requires the layout root to be an AppCompatTextView; any other root type throws
        // ClassCastException here.
        val textView = root as AppCompatTextView
        binding = TwoTextBinding(textView, textView)
    }

    /**
     * The displayed text is entirely what label returns for this reward.
     */
    fun setupReward(reward: Reward.TimedReward) {
        binding.subtitleText.text = label(reward)
    }
}
