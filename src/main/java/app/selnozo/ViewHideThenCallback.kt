package app.selnozo

import android.view.View
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView

/** Makes the reward view invisible, then invokes the callback. */
internal class ViewHideThenCallback(
    private val view: CalendarMilestoneRewardView,
    onFinished: RewardClaimRunner,
) : () -> Unit {

    private val onFinished: () -> Unit = onFinished

    override fun invoke() {
        // INVISIBLE keeps the view's layout space, so the views around it do not shift.
        view.visibility = View.INVISIBLE
        onFinished.invoke()
    }
}
