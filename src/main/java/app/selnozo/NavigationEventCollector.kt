package app.selnozo

import androidx.lifecycle.lifecycleScope

import com.synorio.norbevex.util.dialogs.calendar.CalendarEvent
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialogNavigation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles the dialog's navigation events: delivers claim errors, or plays the
 * claim animation for a claimed reward.
 */
internal class NavigationEventCollector(
    private val dialog: SelnoZoDialog,
) : FlowCollector<SelnoZoDialogNavigation> {

    override suspend fun emit(value: SelnoZoDialogNavigation) {
        when (value) {
            is CalendarEvent.Close -> deliverError(value)
            is CalendarEvent.ShowClaimRewardAnimation -> animateClaimReward(value)
        }
    }

    // Delivers the error, if there is one, and closes the dialog.
    private fun deliverError(event: CalendarEvent.Close) {
        // A ClaimFailed event without an error sets no result, but the dialog still closes below.
        event.withError?.let { error ->
            dialog.setResult(SelnoZoDialog.CalendarRewardClaimingResult.Error(error), "CALENDAR_CLAIMED_REWARD_KEY")
        }
        dialog.closeDialogThroughNavigation(null)
    }

    // Stores the claimed state and reward, then starts the claim animations.
    private fun animateClaimReward(value: CalendarEvent.ShowClaimRewardAnimation) {
        // The claimed copy is taken before the binding check, so dialog state is updated even when
        // there is no view to animate.
        val updatedModel = dialog.calendarModel.claimedCopy()
        dialog.claimedCalendarModel = updatedModel
        dialog.binding?.milestones?.calendarModel = updatedModel
        // MilestoneRewardAnimationRunner reads claimedReward and returns early if it is null, so
        // it has to be set before that runner is bound.
        dialog.claimedReward = value.reward

        val binding = dialog.binding ?: return
        val milestoneAnimations = ScheduledAnimator()
        milestoneAnimations.add(ViewAnimations.animateAlphaFixed(binding.textTwo, 165L))
        milestoneAnimations.add(ViewAnimations.animateAlphaFixed(binding.imageSix, 165L))
        // The fade animations run in the view scope and are not awaited, so the day-card step
        // below starts at the same time.
        dialog.viewLifecycleOwner.lifecycleScope.launch(block = DailyRewardClaimDelay(milestoneAnimations))

        // The day available for claim plays its animation, followed by the milestones step
        val cards = SelnoZoDialog.getDayViews(binding)
        // The index comes from the original calendarModel, not the claimed copy; getOrNull skips
        // binding when it is out of range.
        val claimedDay = dialog.calendarModel.indexOfDayAvailableForClaim
        cards.getOrNull(claimedDay)?.bindModel(MilestoneRewardAnimationRunner(binding, dialog))
    }
}
