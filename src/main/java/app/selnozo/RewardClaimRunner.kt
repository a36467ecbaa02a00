package app.selnozo

import app.ui.binding2.CalendarBinding
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

/** Finishes the reward claim of the dialog for the given binding. */
internal class RewardClaimRunner(
    private val binding: CalendarBinding,
    private val dialog: SelnoZoDialog,
) : () -> Unit {
    override fun invoke() {
        // This forwards to the dialog's static helper with the binding it was given, not the
        // dialog's current binding.
        SelnoZoDialog.finishRewardClaim(binding, dialog)
    }
}
