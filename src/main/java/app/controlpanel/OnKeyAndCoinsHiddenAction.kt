/*
 * Clears the panel's animation end listener, hides each view in viewsToHideOnHides with alpha
 * reset to 1, then reapplies currentModeQueuePosition.
 */
package app.controlpanel

import android.view.View

import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel

class OnKeyAndCoinsHiddenAction(private val panel: RegularControlPanel) : () -> Unit {
    override fun invoke() {
        panel.machineAnimationEndListener = null
        panel.viewsToHideOnHides.forEach {
            it.visibility = View.GONE
            it.alpha = 1.0f
        }
        panel.setQueuePosition(panel.currentModeQueuePosition)
    }
}
