/*
 * Restyles the play button's parts for each press state it is given, and starts machine play when
 * the state is ACTION_UP. The dialog calls it with a press state as a function of Int, and it
 * reaches the dialog's binding and view model directly.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import android.view.MotionEvent
import android.widget.ImageView
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import app.ui.util.applyTextState
import app.ui.util.getViewColor
import app.ui.util.setImageByState

/**
 * Restyles the play button, coin and cost for a press state. ACTION_UP also opens machine play.
 */
internal class PlayButtonStateListener(private val dialog: MachineInfoDialog,
                                       private val anchorView: ImageView) : (Int) -> Unit {

    override fun invoke(state: Int) {
        // Without a binding, the call returns at once, so nothing is restyled and even ACTION_UP
        // does not navigate.
        val binding = dialog.binding ?: return

        setImageByState(state,
                R.drawable.green_button,
                R.drawable.green_button_down,
                binding.playImage)

        setImageByState(state,
                R.drawable.machine_info_coin_up,
                R.drawable.machine_info_coin_down,
                binding.machineInfoCoinImage)

        with(binding.machineInfoCostTitle) {
            // Both colour arguments are the title's current colour, so its text colour stays the
            // same in every state.
            applyTextState(state, currentTextColor, currentTextColor)
        }

        with(binding.playTitle) {
            val textColor = currentTextColor
            // Both outline colours are looked up through the anchor view on every call.
            val strokeColor = anchorView.getViewColor(R.color.colorGreenVipOutline)
            val medalColor = anchorView.getViewColor(R.color.colorMachineInfoGreenOutline)

            OutlineTextView.OutlineStyleHelper.applyOutlineStyle(state, textColor, textColor, strokeColor, medalColor, this)
        }

        // Navigation happens only on ACTION_UP, after the views are restyled.
        if (state == MotionEvent.ACTION_UP) {
            // onPlayClicked reads the view model's lateinit machineModel, so it must be set before
            // a press is released, or the access throws.
            dialog.viewModel.onPlayClicked()
        }
    }


}
