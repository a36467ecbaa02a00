/*
 * Renders IxnoDorWidgetState values from the view model into the fragment's views. The flow is
 * collected only while the view lifecycle is at least STARTED, with collection restarting on each
 * start and cancelled on stop. Loaded shows the widget and restarts a one-second countdown to the
 * deadline. Finished shows a localized finished label with no timer. Inactive stops the timer and
 * hides the root. The countDownTimer field is shared with IxnoDorCountdownTimer, which clears it
 * on finish.
 */
package app.widget

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetFragment
import com.synorio.norbevex.great_claw.impl.ui.widget.model.IxnoDorWidgetState
import com.google.android.play.core.assetpacks.a1_2
import java.util.concurrent.TimeUnit
import time.TimeFormatter.now

internal suspend fun IxnoDorWidgetFragment.observeState() {
	viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
		viewModel.stateFlow.collect {
			handleWidgetStatus(it)
		}
	}
}

internal fun IxnoDorWidgetFragment.handleWidgetStatus(widgetState: IxnoDorWidgetState) {
	when (widgetState) {
		is IxnoDorWidgetState.Loaded -> {
			binding?.let {
				it.root.visibility = View.VISIBLE

				// A passed deadline gives zero or less, so start() calls onFinish at once, hiding
				// the widget.
				val timeLeft = widgetState.availableTill - now()

				// Cancelling first leaves only one timer ticking into countText, however many
				// Loaded states arrive.
				countDownTimer?.cancel()
				countDownTimer = IxnoDorCountdownTimer(
					timeLeft,
					fragment = this,
					TimeUnit.SECONDS.toMillis(1L)
				).start()

				val amountOfClaimableStages = widgetState.amountOfClaimableStages
				with(it.badge) {
					visibility =
						if (amountOfClaimableStages > 0)
							View.VISIBLE
						else
							View.GONE
					setCountText(amountOfClaimableStages)
				}
				it.progressWidget.setProgressValue(widgetState.stageProgress)
			}
		}
		is IxnoDorWidgetState.Finished   -> {
			binding?.let {
				it.root.visibility = View.VISIBLE

				it.countText.text =
					a1_2.localizedString("great_claw_widget_finished")

				it.progressWidget.setProgressValue(widgetState.stageProgress)
				val amountOfClaimableStages = widgetState.amountOfClaimableStages
				with(it.badge) {
					visibility =
						if (amountOfClaimableStages > 0)
							View.VISIBLE
						else
							View.GONE
					setCountText(amountOfClaimableStages)
				}

				// Stopping the timer keeps later ticks from overwriting the finished label.
				countDownTimer?.cancel()
				countDownTimer = null
			}
		}
		IxnoDorWidgetState.Inactive      -> {
			countDownTimer?.cancel()
			countDownTimer = null
			// The timer is cancelled even when no binding exists.
			binding?.root?.visibility = View.GONE
		}
	}
}
