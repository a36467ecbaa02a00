/*
 * Handles touches for two kinds of target, chosen by kind. Kind 0 drives a MainButton press
 * through ACTION_DOWN and ACTION_UP or ACTION_CANCEL, using the button's animating flag to link
 * the two. Any other kind treats viewRef as a PrizeListBinding and hides the keyboard.
 */
package app.machinebutton

import android.view.MotionEvent
import android.view.View
import com.synorio.norbevex.feature.machine.ui.MainButton
import com.synorio.norbevex.feature.machine.ui.ButtonState
import app.norbevex.StringResources
import app.ui.binding2.PrizeListBinding

class MainButtonTouchHandler(
        private val viewRef: Any,
        private val kind: Int = 0,
) : View.OnTouchListener {
    /**
     * Returning true from ACTION_DOWN tells Android to send the rest of the gesture here.
     * Returning false stops it.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (kind) {
        0 -> {
            val btn = viewRef as MainButton
            val action = event.action
            val xInt = event.x.toInt()
            val yInt = event.y.toInt()

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press starts only if all four conditions hold. A paused game, a blocked
                    // button, a non-IDLE phase or an inactive state each refuses it.
                    if (!btn.gamePaused && !btn.buttonBlocked && btn.state.phase == ButtonState.ButtonPhase.IDLE && btn.state.isActive) {
                        btn.animating = true
                        btn.transitionTo(null)
                        true
                    } else {
                        // Refusing here means the UP or CANCEL of this gesture never reaches this
                        // handler.
                        false
                    }
                }

                // Consumes the release only when a press was accepted, clearing animating so the
                // next ACTION_DOWN can start afresh.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (!btn.animating) {
                        false
                    } else {
                        btn.animating = false

                        true
                    }
                }

                else -> true
            }
        }

        else -> {
            val binding = viewRef as PrizeListBinding
            StringResources.hideKeyboard(binding.searchInput)
            // The touch is not consumed, so the view still handles it after the keyboard hides.
            false
        }
    }
}
