/*
 * A CountDownTimer that writes the formatted remaining time into the fragment's count text on each
 * tick. When time runs out, it drops the fragment's timer reference and hides the widget root.
 * Both steps skip the view while the fragment's binding is null.
 */
package app.widget

import android.os.CountDownTimer
import android.view.View
import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetFragment
import timeutil.timeFormat

class IxnoDorCountdownTimer(
    millisInFuture: Long,
    val fragment: IxnoDorWidgetFragment,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {


	override fun onFinish() {
		fragment.countDownTimer?.cancel()
		// Clearing the shared field means the fragment's state handler finds no running timer
		// later.
		fragment.countDownTimer = null
		fragment.binding?.let {
			it.root.visibility = View.GONE
		}
	}

	override fun onTick(millisUntilFinished: Long) {
		fragment.binding?.let {
			val timeText = millisUntilFinished.timeFormat()
			it.countText.text = timeText
		}
	}
}
