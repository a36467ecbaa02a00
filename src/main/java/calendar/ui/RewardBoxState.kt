package calendar.ui

import androidx.annotation.DrawableRes
import com.synorio.norbevex.R

/**
 * The art of the milestone gift box that opens over the calendar, by the rewarded box's index
 * (app.selnozo.MilestoneRewardSetupAction); an unknown index gets DEFAULT.
 */
enum class RewardBoxState(
    val value: Int,
    @DrawableRes val closedImageRes: Int,
    @DrawableRes val openedImageRes: Int
) {
    DEFAULT(-1, R.drawable.calendar_milestone3_giftbox_top, R.drawable.calendar_milestone3_giftbox_bottom)
}
