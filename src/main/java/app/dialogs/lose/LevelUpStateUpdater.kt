/*
 * Takes a touch state such as a MotionEvent action and restyles the play-on button, coin image,
 * cost label and button text to match it. When the state is a release, it also stops the countdown
 * and sends the dialog an OnPlayOn action carrying the cost the player must pay.
 */
package app.dialogs.lose

import android.view.MotionEvent
import android.view.View
import app.norbevex.StringResources
import app.ui.binding2.LoseWithLevelUpBinding
import app.ui.util.applyTextState
import app.ui.util.setImageByState
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.LoseWithLevelUpDialog

class LevelUpStateUpdater(
    private val dialog: LoseWithLevelUpDialog,
    private val binding: LoseWithLevelUpBinding
) : (Int) -> Unit {

    /**
     * ACTION_UP is the only state that stops the timer and sends a play-on action; other values
     * only restyle the views.
     */
    override fun invoke(state: Int) {
        // Each image view gets one of two drawables, the up image or the down image, chosen by
        // state.
        setImageByState(
            state,
            R.drawable.green_button,
            R.drawable.green_button_down,
            binding.dialogLoseWithLevelUpPlayButton
        )
        setImageByState(
            state,
            R.drawable.machine_info_coin_up,
            R.drawable.machine_info_coin_down,
            binding.dialogLoseWithLevelUpCoinImage
        )
        // Both color arguments are the label's current color, so only the state changes; the
        // label's color stays the same.
        binding.dialogLoseWithLevelUpCostTitle.applyTextState(
            state,
            binding.dialogLoseWithLevelUpCostTitle.currentTextColor,
            binding.dialogLoseWithLevelUpCostTitle.currentTextColor
        )
        // Only the outline colors differ between the two states; the fill color passed for both is
        // the text's current color.
        OutlineTextView.OutlineStyleHelper.applyOutlineStyle(
            state,
            binding.dialogLoseWithLevelUpGreenButtonText.currentTextColor,
            binding.dialogLoseWithLevelUpGreenButtonText.currentTextColor,
            StringResources.getColor(R.color.colorGreenVipOutline),
            StringResources.getColor(R.color.colorMachineInfoGreenOutline),
            binding.dialogLoseWithLevelUpGreenButtonText
        )
        if (state == MotionEvent.ACTION_UP) {
            binding.timer.visibility = View.GONE
            binding.timer.cancelTimer()
            // The discount only applies while the countdown has not finished
            val discountsApplicable =
                dialog.binding?.timer?.let { !it.isFinished } ?: false
            // A discounted cost of null falls back to the original. For example, with a discount
            // of 800 and an original of 1000, a running timer gives 800 and a finished one gives
            // 1000.
            val cost = if (discountsApplicable) dialog.dialogInfo.gameCostWithDiscount ?: dialog.dialogInfo.gameCostOriginal else dialog.dialogInfo.gameCostOriginal
            dialog.sendAction(LoseDialogAction.OnPlayOn(cost), true)
        }
    }
}
