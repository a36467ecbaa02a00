/*
 * Shows the offer's remaining time in the dialog and reports when it runs out. Each tick writes
 * the remaining milliseconds, formatted by asTimeString, into the dialog's timer text through the
 * tlpo_new_popup_time_left string. Finishing sends the dialog a ShouldUpdate notification.
 */
package app.dalrodor.dialog

import android.os.CountDownTimer
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedOfferUpdateTag
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog
import app.norbevex.StringResources
import app.time.asTimeString

class OfferCountDownTimer(
    millisInFuture: Long,
    private val dialog: TimeLimitedPersonalOfferDialog,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        // An expired offer is no longer active, so, as for an inactive one, an update is requested.
        dialog.notifyUpdate(TimeLimitedOfferUpdateTag.ShouldUpdate)
    }

    override fun onTick(millisUntilFinished: Long) {
        // A tick that arrives while the dialog's binding is null is skipped, so nothing is written
        // and nothing fails.
        dialog.binding?.apply {
            tlpoTimer.binding.timerText.text = StringResources.getString(
                "tlpo_new_popup_time_left", arrayOf(millisUntilFinished.asTimeString())
            )
        }
    }
}
