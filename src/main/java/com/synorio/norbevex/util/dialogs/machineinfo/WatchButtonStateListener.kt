/*
 * Restyles the watch button for each press state it is given, and starts machine watch when the
 * state is ACTION_UP. The dialog calls it with a press state as a function of Int, and it uses the
 * dialog's binding and view model.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import android.graphics.Color
import android.view.MotionEvent
import android.widget.ImageView
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import app.ui.util.getViewColor
import app.ui.util.setImageByState

/**
 * Restyles the watch button for a press state. ACTION_UP also opens machine watch for the dialog's
 * machine.
 */
internal class WatchButtonStateListener(private val dialog: MachineInfoDialog,
                                        private val anchorView: ImageView) : (Int) -> Unit {

    override fun invoke(state: Int) {
        // Without a binding, the call returns at once, so there is no restyle and no navigation.
        val binding = dialog.binding ?: return

        with(binding.watchImage) {
            setImageByState(state,
                    R.drawable.machine_info_green_button_up,
                    R.drawable.machine_info_green_button_down,
                    this)
        }

        with(binding.watchTitle) {
            // The title uses a fixed white for both text colours, whatever colour the view
            // currently has.
            val textColor = Color.WHITE
            val strokeColor = anchorView.getViewColor(R.color.colorLoginOutlineGreen)
            val medalColor = anchorView.getViewColor(R.color.colorMachineInfoVioletOutline)

            OutlineTextView.OutlineStyleHelper.applyOutlineStyle(state, textColor, textColor, strokeColor, medalColor, this)
        }

        // Only ACTION_UP navigates. Other states only restyle the button.
        if (state == MotionEvent.ACTION_UP) {
            // onWatchClicked reads the view model's lateinit machineModel, so it must already be
            // set here.
            dialog.viewModel.onWatchClicked()
        }
    }

}
