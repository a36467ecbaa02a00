/*
 * Runs a custom claim animation when a reward item changes from not applied to applied, and leaves
 * every other change to DefaultItemAnimator. recordPreLayoutInformation looks for a Bundle payload
 * with the reward key and returns the RewardApplied marker. RecyclerView later passes that marker
 * to animateChange as preInfo, which takes the custom branch only when the new holder is a
 * RegularRewardViewHolder. Both canReuseUpdatedViewHolder overrides return true, so the bound
 * holder is kept across the change and the animation runs on its own views.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.main.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import animations.animateAlphaDefault
import animations.animateAlphaFixed
import animations.animateScaleUniform
import com.synorio.norbevex.core_common_ui.ViewLocation
import app.garteria.ImageLoader
import app.progression.RegularRewardViewHolder
import kotlinx.parcelize.Parcelize
import progression.ClawEvent

class IxnoDorCellItemAnimator : DefaultItemAnimator() {

  override fun animateChange(
    oldHolder: RecyclerView.ViewHolder,
    newHolder: RecyclerView.ViewHolder,
    preInfo: ItemHolderInfo,
    postInfo: ItemHolderInfo
  ): Boolean {
    when {
      preInfo is IxnoDorCellItemHolderInfo.RewardApplied && newHolder is RegularRewardViewHolder -> {
        val binding = newHolder.binding
        val rewardFrame = binding.rewardView
        val location = IntArray(2)
        rewardFrame.getLocationInWindow(location)

        val (x, y, width) = ViewLocation(
          x = location[0],
          y = location[1],
          width = rewardFrame.measuredWidth,
          height = rewardFrame.measuredHeight
        )
        // Horizontal centre of the reward view, using integer division; e.g. x 100 and width 61
        // give 130.
        val centerX = width / 2 + x
        val model = newHolder.currentModel
        // Passes the centre, the top edge and the bound model's rewards (null if currentModel is
        // null) to the holder's callback before the local animation starts.
        newHolder.callback(
          ClawEvent.ShowClaimedRewardsAnimation(
            x = centerX,
            y = y,
            rewards = model?.rewards
          )
        )

        with(rewardFrame) {
          soundManager.playRegularPrizeClaimed()
          val animatorSet = AnimatorSet()
          val animatedViews = this.binding
          val rewardClaimedCheckmark = animatedViews.iconView
          // The checkmark and the inner frame are made visible first so that their alpha
          // animations can be seen.
          rewardClaimedCheckmark.visibility = View.VISIBLE
          val claimButton = animatedViews.innerFrame
          claimButton.visibility = View.VISIBLE
          val rewardsFrameView = animatedViews.footerFrame

          // The cast gives access to repeatMode; REVERSE makes each repeat run back toward the
          // starting scale.
          val rewardsFrameScaleAnimator =
            rewardsFrameView.animateScaleUniform(ImageLoader.scaleValues, 1000L)
          (rewardsFrameScaleAnimator as ValueAnimator).repeatMode = ValueAnimator.REVERSE
          val regularRewardRoot = animatedViews.infoColumn

          // All four animators start together, each running for 1000 ms.
          animatorSet.playTogether(
            rewardClaimedCheckmark.animateAlphaDefault(1000L),
            rewardsFrameScaleAnimator,
            regularRewardRoot.animateAlphaFixed(1000L),
            claimButton.animateAlphaFixed(1000L)
          )
          animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              // Reports the change as finished for the new holder only once the whole set ends;
              // because the holder is reused, the old and new holder are the same object.
              this@IxnoDorCellItemAnimator.dispatchChangeFinished(newHolder, false)
            }
          })
          animatorSet.start()
        }

        // Change-finished is dispatched when the animator set ends; every other change falls
        // through to super.
        return true
      }
    }
    return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
  }

  override fun recordPreLayoutInformation(
    state: RecyclerView.State,
    viewHolder: RecyclerView.ViewHolder,
    changeFlags: Int,
    payloads: MutableList<Any>
  ): ItemHolderInfo {

    // A change payload carrying this key marks a reward that has just been applied
    if (changeFlags == RecyclerView.ItemAnimator.FLAG_CHANGED) {
      // Only an exact FLAG_CHANGED matches, so combined flags fall through to super; values that
      // are not a Bundle are skipped, and the first matching Bundle wins.
      for (value: Any? in payloads) {
        val bundle = value as? Bundle
        if (bundle?.containsKey("KEY_REWARD_NOT_APPLIED_TO_APPLIED") == true) {
          // The marker is a singleton, so its left, top, right and bottom stay at zero.
          return IxnoDorCellItemHolderInfo.RewardApplied
        }
      }
    }
    return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
  }

  /**
   * Returning true keeps one holder for the old and new state, so DefaultItemAnimator does not
   * crossfade two holders and animateChange gets the same view to animate.
   */
  override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
    return true
  }

  /**
   * This is the payload-aware variant that RecyclerView calls, and it follows the same rule.
   */
  override fun canReuseUpdatedViewHolder(
    viewHolder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ): Boolean {
    return true
  }

  sealed class IxnoDorCellItemHolderInfo : ItemHolderInfo(), Parcelable {

    @Parcelize
    object RewardApplied : IxnoDorCellItemHolderInfo()
  }
}
