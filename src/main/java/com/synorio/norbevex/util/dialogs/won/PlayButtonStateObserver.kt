package com.synorio.norbevex.util.dialogs.won

import android.view.MotionEvent
import app.ui.util.setImageByState
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import databinding.DialogWonPrizeBinding
import localization.Localization as Loc

/**
 * Receives a button state; each call restyles the play button, and ACTION_UP also records the
 * play-with-coins result and closes the dialog.
 */
class PlayButtonStateObserver(
    val binding: DialogWonPrizeBinding,
    val dialog: AlveVikDialog
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        setImageByState(
            state,
            R.drawable.green_button,
            R.drawable.green_button_down,
            binding.dialogWonPlayButton
        )
        setImageByState(
            state,
            R.drawable.won_dialog_play_coin_up,
            R.drawable.won_dialog_play_coin_down,
            binding.dialogWonPlayButtonIcon
        )

        with(binding.dialogWonPlayButtonText) {
            OutlineTextView.OutlineStyleHelper.applyOutlineStyle(
                state,
                this.currentTextColor,
                this.currentTextColor,
                Loc.getColor(R.color.colorGreenVipOutline),
                Loc.getColor(R.color.colorMachineInfoGreenOutline),
                this
            )
        }

        // Only ACTION_UP acts here; any other value only updates the visuals above.
        when (state) {
            MotionEvent.ACTION_UP -> {
                dialog.apply {
                    setResult(AlveVikDialogAction.PlayWithCoins, "WON_DIALOG_ACTION")
                    closeDialogThroughNavigation(null)
                }
            }
        }
    }
}
