/*
 * Counts down from millisInTheFuture with one tick per second. Each tick writes the remaining
 * time, formatted by TimeFormatter, into the binding's timer text. When the countdown ends it
 * calls the fragment's dismissWithReward.
 */
package app.jalmemex

import android.os.CountDownTimer
import app.ui.binding2.DialogBinding
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment
import time.TimeFormatter

class JalmeMexCountdownTimer(
    private val binding: DialogBinding,
    private val fragment: JalmeMexDialogFragment,
    millisInTheFuture: Long,
) : CountDownTimer(millisInTheFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        binding.timerTextView.text = TimeFormatter.formatTime(millisUntilFinished)
    }

    override fun onFinish() {
        fragment.dismissWithReward()
    }
}
