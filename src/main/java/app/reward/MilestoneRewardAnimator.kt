/*
 * Starts a reward animation asynchronously. Each invoke launches setupRewardAnimation2 in the
 * given lifecycle scope with the stored binding, views and completion callback, so the caller
 * returns at once. The work is cancelled along with the scope.
 */
package app.reward

import androidx.lifecycle.LifecycleCoroutineScope
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView
import kotlinx.coroutines.launch
import app.ui.binding2.MilestoneRewardBinding

class MilestoneRewardAnimator(
    private val scope: LifecycleCoroutineScope,
    private val state: MilestoneRewardBinding,
    private val views: List<CalendarMilestoneRewardItemView>,
    private val onComplete: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        scope.launch { setupRewardAnimation2(state, views, onComplete) }
    }
}
