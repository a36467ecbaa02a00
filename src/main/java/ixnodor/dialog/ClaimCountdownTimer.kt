/*
 * Counts down to a deadline for the dialog: each tick writes the formatted remaining time into the
 * title when shouldUpdateLabel is set, and on finish the dialog closes through navigation.
 */
package ixnodor.dialog

import android.os.CountDownTimer
import app.time.format
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog

class ClaimCountdownTimer(
    millisInFuture: Long,
    val shouldUpdateLabel: Boolean,
    val dialog: IxnoDorDialog,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // A null binding drops this tick without touching any view.
        val binding = dialog.binding ?: return
        if (shouldUpdateLabel) {
            binding.titleText.text = millisUntilFinished.format()
        }
    }

    override fun onFinish() {
        dialog.closeDialogThroughNavigation(null)
    }
}
