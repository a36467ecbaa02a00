/*
 * Counts down for milli milliseconds, ticking every on milliseconds. Each tick writes a label and
 * the remaining time into the dialog's third text, and finishing closes the dialog through
 * navigation.
 */
package com.synorio.norbevex.util.dialogs.calendar

import android.os.CountDownTimer
import app.ui.util.setHtmlText
import app.norbevex.getFirebaseString
import app.util.dateformat.TimeFormatter

class RewardCountdownTimer(
    milli: Long,
    val dialog: SelnoZoDialog,
    private val claimRewardInProgress: Boolean,
    on: Long
) : CountDownTimer(milli, on) {
    override fun onFinish() {
        dialog.closeDialogThroughNavigation(null)
    }

    override fun onTick(current: Long) {
        dialog.binding?.run {
            val time = TimeFormatter.formatTime(current = current)

            // The label depends on claimRewardInProgress, fixed at construction: expiry wording
            // when true, next-reward wording otherwise.
            val reasonUnlockText = if (claimRewardInProgress) {
                getFirebaseString("reward_calendar_popup_timer_expires")
            } else {
                getFirebaseString("reward_calendar_popup_timer_next_reward")
            }

            textThree.setHtmlText(
                text = "$reasonUnlockText <font color=#fffe4e>$time</font>"
            )
        }
    }
}
