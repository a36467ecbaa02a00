/*
 * Runs when the play-on timer finishes. It resets the control behavior and reports OnTimerEnded
 * without notification. It then switches the dialog to PLAY mode and changes the view to show a
 * retry message and the game cost in place of the timer.
 */
package app.dialogs.lose

import android.view.View
import app.norbevex.StringResources
import app.ui.util.setVisibilityState
import com.synorio.norbevex.util.dialogs.lose.DynamicPlayOnDialog
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction

internal class TimerFinishedAction(
    private val dialog: DynamicPlayOnDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.controlBehavior.reset()
        dialog.handleAction(LoseDialogAction.OnTimerEnded, notify = false)
        // The reset and the timer-ended action happen before this check, so they still run without
        // a view. Only the mode switch and the view updates are skipped.
        val binding = dialog.binding ?: return
        dialog.mode = DynamicPlayOnDialog.Mode.PLAY
        dialog.updateControlPanel()
        // Free-play losses get the free-play subtitle, all others the try-again message.
        val message = if (dialog.args.loseInfo.isFreePlay) {
            StringResources.getString("machine_free_play_play_on_subtitle")
        } else {
            StringResources.getString("dynamic_play_on_try_again_timer_finished")
        }
        binding.timeText.setText(message)
        binding.group.visibility = View.GONE
        setVisibilityState(false, true, binding.dynamicPlayOnTimer, binding.dynamicPlayOnTimerBg)
        setVisibilityState(true, false, binding.dynamicPlayOnCoinImage, binding.dynamicPlayOnGameCost)
    }
}
