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
        fragment.getMachineView()?.let { view ->
            val time = integer!!.toLong()
            view.controls.panel.remainingTime = time
            view.controls.panel.binding.timerText.setText(
                getSessionTimeText(view.controls.panel, time)
            )
            // At five or fewer remaining, for example 5 or 0, the timer turns red; nothing here
            // turns it back.
            if (view.controls.panel.remainingTime <= 5L) {
                view.controls.panel.setTimerColor(
                    view.controls.panel.binding,
                    TimerColor.RED
                )
            }
        }
    }
}
