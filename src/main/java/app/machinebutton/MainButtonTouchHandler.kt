package app.machinebutton

import android.view.MotionEvent
import android.view.View
import com.synorio.norbevex.feature.machine.ui.MainButton
import com.synorio.norbevex.feature.machine.ui.MainButtonState
import databinding.LobbySearchBinding
import extensions.hideKeyboard

class MainButtonTouchHandler(
        private val viewRef: Any,
        private val kind: Int,
) : View.OnTouchListener {
    /**
     * Kind 0 treats viewRef as a MainButton; any other kind treats it as a lobby search binding.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (kind) {
        0 -> {
            val btn = viewRef as MainButton
            val action = event.action
            val xInt = event.x.toInt()
            val yInt = event.y.toInt()

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false on down when paused, blocked or not pressable means this
                    // gesture's later events are not delivered here.
                    if (!btn.gamePaused && !btn.buttonBlocked && btn.state.isPressable()) {
                        btn.animating = true
                        btn.transitionTo(null)
                        true
                    } else {
                        false
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only finishes a press this handler started, so an up without a matching down
                    // is ignored.
                    if (!btn.animating) {
                        false
                    } else {
                        btn.animating = false

                        // Ranges are inclusive, so a release exactly on the right or bottom edge
                        // still counts as inside.
                        val insideX = xInt in 0..btn.measuredWidth
                        val insideY = yInt in 0..btn.measuredHeight
                        // A cancel, or lifting outside the bounds while already primary-released,
                        // sets the repress flag on the new released state.
                        val repressOnCancel = action == MotionEvent.ACTION_CANCEL ||
                            (!(insideX && insideY) && btn.state is MainButtonState.Primary.Released)
                        val phase = MainButtonState.AnimationPhase.BEFORE_ANIMATION
                        // Each pressable state moves to its matching released state
                        val next = when (val current = btn.state) {
                            is MainButtonState.Primary -> MainButtonState.Primary.Released(phase, repressOnCancel)
                            is MainButtonState.Dual.FirstPressed, is MainButtonState.Dual.FirstReleased ->
                                MainButtonState.Dual.FirstReleased(phase)
                            is MainButtonState.Dual.SecondPressed, is MainButtonState.Dual.SecondReleased ->
                                MainButtonState.Dual.SecondReleased(phase)
                            else -> current
                        }
                        btn.transitionTo(next)
                        true
                    }
                }

                else -> true
            }
        }

        else -> {
            // Hides the keyboard on touch but returns false so the touch still reaches other
            // handlers.
            val binding = viewRef as LobbySearchBinding
            binding.searchInput.hideKeyboard()
            false
        }
    }
}
