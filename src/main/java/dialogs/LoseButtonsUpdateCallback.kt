/*
 * Applies one touch state to every part of the play-on-keys button, so the button background, key
 * image, cost title and button text switch between their up and down looks together. On release it
 * also stops the countdown and sends a play-on-keys action for the game's key cost, closing the
 * dialog.
 */
package dialogs

import android.view.MotionEvent
import android.view.View
import app.norbevex.StringResources
import databinding.LoseWithLevelUpKeysBinding
import app.ui.util.applyTextState
import app.ui.util.setImageByState
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.keys.LoseWithLevelUpKeysDialog

class LoseButtonsUpdateCallback(
    private val binding: LoseWithLevelUpKeysBinding,
    private val dialog: LoseWithLevelUpKeysDialog
) : (Int) -> Unit {
    /**
     * state is the touch state also passed to the view helpers; only ACTION_UP (released) commits
     * a purchase.
     */
    override fun invoke(state: Int) {
        setImageByState(
            state,
            R.drawable.green_button,
            R.drawable.green_button_down,
            binding.playButton
        )
        setImageByState(
            state,
            R.drawable.won_dialog_key_up,
            R.drawable.won_dialog_key_down,
            binding.keyImage
        )
        binding.costTitle.applyTextState(
            state,
            binding.costTitle.currentTextColor,
            binding.costTitle.currentTextColor
        )
        // Both text colour arguments are the current colour, as for the cost title above; only the
        // two outline colours differ between the states.
        OutlineTextView.OutlineStyleHelper.applyOutlineStyle(
            state,
            binding.greenButtonText.currentTextColor,
            binding.greenButtonText.currentTextColor,
            StringResources.getColor(R.color.colorGreenVipOutline),
            StringResources.getColor(R.color.colorMachineInfoGreenOutline),
            binding.greenButtonText
        )
        if (state == MotionEvent.ACTION_UP) {
            // The timer is hidden and cancelled before the action is sent, so the countdown is
            // already stopped when the dialog closes.
            binding.timer.apply {
                visibility = View.GONE
                cancelTimer()
            }
            dialog.sendAction(
                LoseDialogAction.OnPlayOnKeys(dialog.navArgs.loseInfo.gameCostInKeys),
                shouldClose = true
            )
        }
    }
}
