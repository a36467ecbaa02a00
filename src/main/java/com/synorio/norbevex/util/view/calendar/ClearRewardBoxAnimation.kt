/*
 * A reusable function object that stops any animation running on a reward item's prize image.
 */
package com.synorio.norbevex.util.view.calendar

object ClearRewardBoxAnimation : (CalendarMilestoneRewardItemView) -> Unit {
    override fun invoke(view: CalendarMilestoneRewardItemView) = with(view.binding.prizeImage) {
        clearAnimation()
    }
}
