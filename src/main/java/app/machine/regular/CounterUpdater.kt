package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment
import app.controlpanel.TimerColor
import app.ui.util.getSessionTimeText

/**
 * Updates the control panel's remaining time and turns the timer red at five or less.
 */
class CounterUpdater(
    private val fragment: RegularMachineFragment
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        fragment.machineView?.let { view ->
            val time = integer!!.toLong()
            val panel = view.binding.machineControlPanel
            panel.binding.timerTitle.setText(panel.getSessionTimeText(time))
            // At five or fewer remaining, for example 5 or 0, the timer turns red; nothing here
            // turns it back.
            if (time <= 5L) {
                panel.setTimerColor(
                    panel.binding,
                    TimerColor.RED
                )
            }
        }
    }
}
