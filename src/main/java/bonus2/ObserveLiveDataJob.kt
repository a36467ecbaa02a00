/*
 * Collects one-shot navigation events from the fragment's content state flow while the fragment is
 * resumed, and turns each into a navigation call or a level animation. After any non-null event is
 * handled, null is written back to the same flow, so a value seen again after a later resume is
 * not acted on twice.
 */
package bonus2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.injection.BoundedMachineAction
import app.injection.ReceiveRewardDialogAction
import app.injection.ToSelnoZoAction
import app.machine.navigation.BonusNavigation
import app.state.DialogEvent
import scopes.CoroutineScopes
import app.debug.fragment.navigateChecked
import app.debug.fragment.navigateSafely

class ObserveLiveDataJob(val bonusFragment: BonusFragment) {
    suspend fun run() {
        val lifecycle = CoroutineScopes.lifecycleOf(bonusFragment)
        // repeatOnLifecycle starts collecting each time the fragment reaches RESUMED and cancels
        // the collection when it drops below, so events are acted on only while the fragment is
        // resumed.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            bonusFragment.content.stateFlow.collect { event: BonusNavigation? ->
                BonusFragment.defaultIndex
                // Null marks an event that has already been handled, including the null this block
                // writes back itself, and is skipped.
                if (event != null) {
                    if (event is BonusNavigation.NavigateToFreeRoundMachine) {
                        bonusFragment.navigateSafely(
                            BoundedMachineAction(event.machine, event.freeRoundType, event.bradeRaApiModel)
                        )
                    } else if (event is BonusNavigation.ShowCalendarDialog) {
                        bonusFragment.navigateChecked(
                            bonusFragment.getNavEvents(),
                            ToSelnoZoAction(event.calendarApiDataModel),
                            allowParent = true
                        )
                    } else if (event is BonusNavigation.ShowReceiveRewardDialog) {
                        // An empty reward model opens no dialog, but it is still cleared from the
                        // flow below.
                        if (!event.rewardModel.isEmpty()) {
                            bonusFragment.navigateChecked(
                                bonusFragment.getNavEvents(),
                                ReceiveRewardDialogAction(event.rewardModel), allowParent = true)
                        }
                    } else if (event == BonusNavigation.DismissEvent) {
                        bonusFragment.navigationViewModel.showLevelAnimation(DialogEvent.Loading)
                    }
                    // The event is consumed once handled
                    bonusFragment.content.updateValue(bonusFragment.content.stateFlow, null)
                }
            }
        }
    }
}
