/*
 * Displays one stage's reward frame and its claim button, switching between the two states passed
 * to setupState. Unclaimed rebuilds the info column with a RegularRewardView per reward, hides the
 * icon view and shows the claim frame only once the stage is completed. Claimed empties the
 * column, shows the icon view and hides the claim frame. The state classes are Parcelable, and
 * each CREATOR reads fields in the same order that writeToParcel writes them. The claim frame is
 * also the touch target set up in the constructor, and getClaimButton exposes it.
 */
package com.synorio.norbevex.great_claw.impl.ui.reward

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.great_claw.api.model.local.Reward
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import reward.ui.RegularRewardFrameBase
import reward.ui.TouchHandler
import ui.bindings.FrameBinding

internal class RegularRewardFrameView(
    context: Context,
    attrs: AttributeSet?
) : RegularRewardFrameBase(
    context,
    attrs
) {

    /**
     * Not set by this class; reading it before an outside assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundManager: SoundManager

    /**
     * Colors are resolved once per instance from the view's Context at construction time.
     */
    val altoColor: Int = context.getColor(R.color.alto)
    val whiteColor: Int = context.getColor(android.R.color.white)
    val blueStoneColor: Int = context.getColor(R.color.blue_stone)
    val blueLagoonColor: Int = context.getColor(R.color.blue_lagoon)

    internal val binding: FrameBinding

    init {
        // Inflating without attaching returns the layout root itself, which the FrameLayout cast
        // in the binding needs; it is then added to this view explicitly.
        val root = LayoutInflater.from(context).inflate(R.layout.view_regular_reward_frame, this, false)
        addView(root)
        val claimButton = ViewBindings.findChildViewById<View>(root, R.id.claim_button) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.claim_button)
            )
        val claimTextView = ViewBindings.findChildViewById<View>(root, R.id.claim_text_view) as OutlineTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.claim_text_view)
            )
        val rewardRoot = ViewBindings.findChildViewById<View>(root, R.id.regular_reward_root) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.regular_reward_root)
            )
        val claimedCheckmark = ViewBindings.findChildViewById<View>(root, R.id.reward_claimed_checkmark) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.reward_claimed_checkmark)
            )
        val rewardsFrame = ViewBindings.findChildViewById<View>(root, R.id.rewards_frame_view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.rewards_frame_view)
            )
        binding = FrameBinding(root as FrameLayout, claimButton, claimTextView, rewardRoot, claimedCheckmark, rewardsFrame)

        val touchHandler = TouchHandler(this, 0)

        // The text lookup and the touch listener are skipped in the layout editor preview, where
        // isInEditMode is true.
        if (!isInEditMode) {
            binding.claimTextView.setText(a1_2.localizedString("great_claw_regular_reward_CTA"))
            binding.innerFrame.setOnTouchListener(touchHandler)
        }
    }

    /**
     * Returns the same inner frame that carries the touch listener and whose visibility setupState
     * controls.
     */
    fun getClaimButton(): FrameLayout {
        return binding.innerFrame
    }

    fun setupState(state: RewardFrameViewState) {
        when (state) {
            is RewardFrameViewState.Unclaimed -> {
                val rewards = state.rewards
                val stageCompleted = state.isStageCompleted

                binding.iconView.visibility = View.GONE
                // For example, Unclaimed with two rewards and isStageCompleted false lists both
                // rewards but keeps the claim frame gone, so nothing can be claimed yet.
                binding.innerFrame.visibility = if (stageCompleted) View.VISIBLE else View.GONE
                val column = binding.infoColumn
                // Clearing first keeps repeated calls from stacking cells left over from earlier
                // states.
                column.removeAllViews()

                for (boost in rewards) {
                    val rewardView = RegularRewardView(context, null)
                    rewardView.setupReward(boost)
                    column.addView(rewardView)
                }
            }
            RewardFrameViewState.Claimed -> {
                binding.infoColumn.removeAllViews()
                binding.iconView.visibility = View.VISIBLE
                binding.innerFrame.visibility = View.GONE
            }
        }
    }

    sealed class RewardFrameViewState : Parcelable {
        data class Unclaimed(
            val rewards: List<Reward>,
            val isStageCompleted: Boolean
        ) : RewardFrameViewState() {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Every reward must be Parcelable, or the cast fails. Two rewards with the stage
             * completed write the int 2, then two parcelables, then the int 1.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The list size goes first, as createFromParcel reads it back.
                dest.writeInt(rewards.size)
                for (reward in rewards)
                    dest.writeParcelable(reward as Parcelable?, flags)

                dest.writeInt(if (isStageCompleted) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Unclaimed> = object : Parcelable.Creator<Unclaimed> {
                    override fun createFromParcel(source: Parcel): Unclaimed {
                        val boostsCount = source.readInt()
                        val boosts = MutableList<Reward?>(boostsCount) {
                            source.readParcelable<Reward>(Unclaimed::class.java.classLoader)
                        }

                        // Any nonzero int counts as completed, which matches the 1 or 0 written
                        // for the flag.
                        val completed = source.readInt() != 0

                        return Unclaimed(boosts as List<Reward>, completed)
                    }

                    override fun newArray(size: Int): Array<Unclaimed?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        object Claimed : RewardFrameViewState() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Claimed has no fields, so it writes a single int that its CREATOR reads and
                // discards, keeping both sides of the parcel in step.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Claimed> = object : Parcelable.Creator<Claimed> {
                override fun createFromParcel(source: Parcel): Claimed {
                    source.readInt()
                    return Claimed
                }

                override fun newArray(size: Int): Array<Claimed?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
