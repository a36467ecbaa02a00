/*
 * Supplies the View that gets the touch handler and renders each state with its action.
 */
package app.controlbutton

import android.view.View
import com.synorio.norbevex.ui.control_button.ControlState

interface ControlButtonView {
    val view: View

    fun onStateChanged(
        state: ControlState,
        action: Function0<Unit>
    )
}
