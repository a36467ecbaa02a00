/*
 * Runs a control button through its states: setState stores the new ControlState, starts or stops
 * the ControlBehavior, and passes the weakly held view the state to render plus a follow-up action
 * that the view can invoke to call setState again.
 */
package app.controlbutton

import android.view.View
import com.synorio.norbevex.ui.control_button.ControlState
import controlbutton.ui.ControlBehavior
import controlbutton.ui.DefaultControlBehavior
import java.lang.ref.WeakReference
import reward.ui.TouchHandler

class ControlButtonPresenter(
    val viewRef: WeakReference<ControlButtonView>
) {
    var timestamp: Long = 0L

    var state: ControlState = ControlState.Idle
        private set

    var controller: ControlBehavior = DefaultControlBehavior()

    var holding: Boolean = false

    init {
        val view: View? = viewRef.get()?.view
        if (view != null) {
            view.setOnTouchListener(TouchHandler(this, 2))
        }
    }

    fun setState(state: ControlState?) {
        // A null argument advances from the stored state via next(), which is how StateResetAction
        // moves on from Pressed.
        val current: ControlState = state ?: this.state.next()
        this.state = current
        when (current) {
            ControlState.Disabled -> showState(ControlState.Disabled, NoOpAction)
            ControlState.Idle -> showState(ControlState.Idle, NoOpAction)
            ControlState.Pressed -> {
                controller.start()
                showState(ControlState.Pressed, StateResetAction(this))
            }

            ControlState.Released -> showState(ControlState.Released, NoOpAction)
            is ControlState.Triggered -> {
                val repeat: Boolean = current.enabled
                controller.stop()
                // The view always gets Triggered(false); the incoming enabled flag goes only to
                // StateReleaseAction.
                showState(ControlState.Triggered(false), StateReleaseAction(this, repeat))
            }

        }
    }

    fun showState(
        state: ControlState,
        effect: Function0<Unit>
    ): Unit? {
        // Returns null without rendering once the view has been collected.
        val view: ControlButtonView? = viewRef.get()
        return if (view != null) {
            view.onStateChanged(state, effect)
            Unit
        } else {
            null
        }
    }
}
