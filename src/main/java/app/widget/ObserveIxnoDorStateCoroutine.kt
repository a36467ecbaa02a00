/*
 * Turns each model from the repository's state flow into a widget state on the view model, logging
 * analytics along the way. For every model, it logs a newly reached stage once, guarded by a
 * persisted stage number. While the feature is available, it also logs the remaining days and
 * hours. It then picks Inactive, Finished or Loaded, in that priority. observeState suspends for
 * as long as the flow keeps collecting.
 */
package app.widget

import com.synorio.norbevex.great_claw.api.model.local.IxnoDorModel
import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetViewModel
import com.synorio.norbevex.great_claw.impl.ui.widget.model.IxnoDorWidgetState
import java.util.concurrent.TimeUnit
import timeutil.hoursOf
import time.TimeFormatter.now

internal suspend fun IxnoDorWidgetViewModel.observeState() {
	ixnoDorRepository.state.collect { ixnoDorModel ->
		handleIxnoDorState(ixnoDorModel)
	}
}

internal fun IxnoDorWidgetViewModel.handleIxnoDorState(ixnoDorModel: IxnoDorModel) {
	val stages = ixnoDorModel.stages

	val firstUnclaimedStage =
		stages.lastOrNull {
			it.isCompleted &&
			it.isRewardApplied != true
		}

	if (firstUnclaimedStage != null &&
	    firstUnclaimedStage.number > promotionPrefs.lastAchievedStageNumber
	) {
		// log each newly reached stage only once
		eventHandle.logRound(
			firstUnclaimedStage.number,
			ixnoDorModel.remainingStages
		)
		// Persisting the number keeps repeat emissions of the same stage from logging again.
		promotionPrefs.lastAchievedStageNumber = firstUnclaimedStage.number
	}

	if (ixnoDorModel.isFeatureAvailable) {
		val msTillTheEnd = ixnoDorModel.availableTill - now()
		// Coercing to zero keeps days from going negative after the deadline has passed.
		val days = TimeUnit.MILLISECONDS.toDays(msTillTheEnd.coerceAtLeast(0L))
		val hours = msTillTheEnd.hoursOf()
		// Removes the whole days' hours: if hoursOf gives total hours, 50 hours left yields days 2
		// and hoursLeft 2.
		val hoursLeft = hours - TimeUnit.DAYS.toHours(days)
		eventHandle.logLatency(days, hoursLeft)
	}

	when {
		!ixnoDorModel.isFeatureAvailable
			 -> updateState(IxnoDorWidgetState.Inactive)
		// Even when the feature is available, a non-positive deadline still counts as Inactive.
		ixnoDorModel.availableTill <= 0
			 -> updateState(IxnoDorWidgetState.Inactive)
		ixnoDorModel.isGrandPrizeClaimed
			 -> updateState(
			IxnoDorWidgetState.Finished(
				amountOfClaimableStages = ixnoDorModel.amountOfClaimableStages
			)
		)
		else -> {
			updateState(
				IxnoDorWidgetState.Loaded(
					availableTill = ixnoDorModel.availableTill,
					stageProgress = ixnoDorModel.firstIncompleteStage?.normalizedProgress ?: 1f,
					amountOfClaimableStages = ixnoDorModel.amountOfClaimableStages
				)
			)
		}
	}
}
