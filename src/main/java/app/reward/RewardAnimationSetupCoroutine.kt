/*
 * Builds one ScheduledAnimator that, over 1980 ms, fades out the reward background, box, back
 * lights and item views, scales the box, and moves two guidelines and the items. It then schedules
 * clearing of the items' animations and the onComplete callback, and starts the animator.
 */
package app.reward

import android.view.View
import animconstants.animMarginEnd
import animconstants.marginPct
import animconstants.scaleFactor
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView
import app.ui.binding2.MilestoneRewardBinding
import kotlinx.coroutines.CoroutineScope
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import animations.animateConstraintParams
import animations.animateValuesList
import animations.animateViewValues

suspend fun CoroutineScope.setupRewardAnimation2(
        binding: MilestoneRewardBinding,
        items: List<CalendarMilestoneRewardItemView>,
        onComplete: Function0<Unit>
) {

    val animationSet = ScheduledAnimator()

    animationSet.add(ViewAnimations.fadeOutList(1980L, listOf<View>(binding.rewardViewBg, binding.rewardBox, binding.rewardBackLights) + items))
    animationSet.add(binding.rewardBox.animateViewValues(scaleFactor, 1980L))
    animationSet.add(
            binding.rewardBoxVerticalGuide.animateConstraintParams(
                    values = marginPct,
                    duration = 1980L,
                    setter = ConstraintParamSetter2
            )
    )
    // The horizontal guide ends at 0.6 times animMarginEnd only when there are exactly two items;
    // for any other count, its start and end values are equal.
    animationSet.add(
            binding.rewardHorizontalGuide.animateConstraintParams(
                    values = floatArrayOf(animMarginEnd, animMarginEnd * (if (items.size == 2) 0.6f else 1f)),
                    duration = 1980L,
                    setter = ConstraintParamSetter
            )
    )
    // With more than one item, both values are scaled by 0.6, so 0.5 becomes 0.3 and 1.3 becomes
    // 0.78; a single item keeps 0.5 and 1.3.
    animationSet.add(
            items.animateValuesList(
                    floatArrayOf(
                    0.5f * (if (items.size > 1) 0.6f else 1f),
                    1.3f * (if (items.size > 1) 0.6f else 1f)
            ), 1980L
            )
    )
    animationSet.schedule(ClearMilestoneAnimations(items))
    // onComplete is wrapped so it can run as a scheduled runnable.
    animationSet.scheduleRunnables(1980L, SetupCompleteCallback(onComplete))

    animationSet.start()

}
