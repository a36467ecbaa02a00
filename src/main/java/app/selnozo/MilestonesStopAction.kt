package app.selnozo

import app.ui.binding2.CalendarBinding

/** Stops the binding's milestones view. */
internal class MilestonesStopAction(
    private val binding: CalendarBinding,
) : () -> Unit {

    override fun invoke() {
        // This stops the milestones view of the binding passed in, not the dialog's current
        // binding.
        binding.milestones.stop()
    }
}
