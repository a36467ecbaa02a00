/*
 * Reacts to control panel actions for the skin view: StopAction hides the main button price group
 * with GONE, so it takes no layout space, and every other action is ignored.
 */
package app.bradera

import android.view.View
import app.controlpanel.ControlPanelAction as MainButtonEvent
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView

class MainButtonEventHandler(private val view: MachineControlSkinView) {
    suspend operator fun invoke(event: MainButtonEvent) {
        when (event) {
            MainButtonEvent.StopAction -> view.binding.mainButtonPriceGroup.visibility = View.GONE
            else -> Unit
        }
    }
}
