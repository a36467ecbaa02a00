/*
 * Gives three kinds of view one touch listener, chosen by kind: 0 for a reward frame, 1 for a
 * ControlButton and any other value for a ControlButtonPresenter. target is cast to the type its
 * kind expects, so a mismatch throws ClassCastException. The frame branch only swaps the claim
 * text's scale, colours and the frame background between pressed and released. Both control
 * branches start a hold on press only when the control is idle, enabled and past its repeat delay.
 * The release then reports Triggered, flagged cancelled when the gesture was cancelled or ended
 * outside the view.
 */
package reward.ui

import android.view.MotionEvent
import android.view.View

import app.controlbutton.ControlButtonPresenter

import app.time.now
import app.ui.util.setScaleAndColor

import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.impl.ui.reward.RegularRewardFrameView
import com.synorio.norbevex.ui.control_button.ControlButton
import com.synorio.norbevex.ui.control_button.ControlState

internal class TouchHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnTouchListener {

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (kind) {
        0 -> {
            with(target as RegularRewardFrameView) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.claimTextView.setScaleAndColor(scale = .9f, color = altoColor)
                        binding.claimTextView.setOutlineColor(blueStoneColor)
                        binding.innerFrame.setBackgroundResource(R.drawable.btn_blue_pressed)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                        binding.claimTextView.setScaleAndColor(scale = 1f, color = whiteColor)
                        binding.claimTextView.setOutlineColor(blueLagoonColor)
                        binding.innerFrame.setBackgroundResource(R.drawable.btn_blue)
                    }
                }
            }
            // Returns false so the event is not consumed and the view's own touch handling, such
            // as a click, still runs.
            false
        }
        1 -> {
            with(target as ControlButton) {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Moves and any other actions return true, keeping the gesture with this view.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The press is taken only once repeatDelay has passed since the last
                        // accepted one: with lastActionTime 1000 and repeatDelay 500, a press at
                        // now 1400 is refused because 1000 < 900 fails, while one at 1600 passes.
                        if (state == ControlState.Idle && behavior.enabledCheck() && lastActionTime < now() - behavior.repeatDelay) {
                            lastActionTime = now()
                            active = true
                            advanceState(null)
                            true
                        } else false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A release counts only after a press this handler accepted; otherwise it
                        // is left unconsumed.
                        if (active) {
                            active = false

                            // Cancelled when the gesture is cancelled or released outside the button
                            var cancelled = false
                            // A system cancel flags the trigger cancelled without calling stop;
                            // only a release outside the bounds calls behavior.stop.
                            if (event.action == MotionEvent.ACTION_CANCEL) {
                                cancelled = true
                            } else if (x < 0 || x > measuredWidth || y < 0 || y > measuredHeight) {
                                behavior.stop()
                                cancelled = true
                            }

                            // Triggered is sent for both outcomes, with the flag telling them
                            // apart.
                            advanceState(ControlState.Triggered(cancelled))
                            true
                        } else false
                    }
                    else -> true
                }
            }
        }
        else -> {
            with(target as ControlButtonPresenter) {
                val x = event.x.toInt()
                val y = event.y.toInt()

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Same gate as the ControlButton branch, with timestamp and controller in
                        // place of lastActionTime and behavior.
                        if (state == ControlState.Idle && controller.enabledCheck() && timestamp < now() - controller.repeatDelay) {
                            timestamp = now()
                            holding = true
                            setState(null)
                            true
                        } else false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (holding) {
                            holding = false

                            // Cancelled when the gesture is cancelled, the view is gone or the touch ends outside it
                            var cancelled = false
                            if (event.action == MotionEvent.ACTION_CANCEL) {
                                cancelled = true
                            } else {
                                val view = this@with.viewRef.get()?.view
                                // A missing view is handled like a release outside it; x equal to
                                // the measured width still counts as inside.
                                if (view == null || x < 0 || x > view.measuredWidth || y < 0 || y > view.measuredHeight) {
                                    controller.stop()
                                    cancelled = true
                                }
                            }

                            setState(ControlState.Triggered(cancelled))
                            true
                        } else false
                    }
                    else -> true
                }
            }
        }
    }
}
