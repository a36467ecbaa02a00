package selnozo

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

/** After a claim, today no longer counts: the days-left state drops by one and no reward is left. */
internal class DaysLeftCounterAction(
    private val dialog: SelnoZoDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.calendarState.updateDaysLeft(dialog.calendar.daysLeft - 1, false)
    }
}
