package app.dialog3

import app.ui.binding2.RelativeLayoutCardBinding
import app.ui.util.setScaleAndColor
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import app.norbevex.StringResources

/**
 * Touch handler for the green button; states 0, 1 and 3 are handled, any other state changes
 * nothing.
 */
class GreenButtonAction(
        private val rootView: InfoDialogFragment,
        private val b: RelativeLayoutCardBinding
): Function1<Int, Unit> {
    override fun invoke(state: Int) {
        InfoDialogFragment.applyButtonImage(
                rootView, state, b.imageFour,
                rootView.popupModel?.let { a1_2.firstButtonImage(it) } ?: R.drawable.green_button,
                rootView.popupModel?.let { a1_2.popupImageRes(it.button1?.image, "_down") } ?: R.drawable.green_button_down
        )
        InfoDialogFragment.applyButtonImage(
                rootView, state, b.imageTwo,
                R.drawable.machine_info_coin_up, R.drawable.machine_info_coin_down
        )
        
        val gemsTextView = b.outlineOne
        val gemsTextColorStart = gemsTextView.currentTextColor
        // Start and end colours are both read from the current text colour, so pressing only
        // rescales the text and never changes its colour.
        val gemsTextColorEnd = gemsTextView.currentTextColor
        
        // State 0 shrinks the text to 90%, states 1 and 3 restore full size.
        when(state) {
            0 -> {
                gemsTextView.setScaleAndColor(.9f, gemsTextColorEnd)
            }
            
            1,
            3 -> {
                gemsTextView.setScaleAndColor(1f, gemsTextColorStart)
            }
        }
        
        val greenButtonTextView = b.outlineTwo

        val textColorStart = greenButtonTextView.currentTextColor
        val textColorEnd = greenButtonTextView.currentTextColor
        // The outline switches from the machine info green when pressed back to the VIP green when
        // released.
        val textOutlineColorStart = StringResources.getColor(R.color.colorGreenVipOutline)
        val textOutlineColorEnd = StringResources.getColor(R.color.colorMachineInfoGreenOutline)
        
        when(state) {
            0 -> {
                greenButtonTextView.setScaleAndColor(.9f, textColorEnd)
                greenButtonTextView.setOutlineColor(textOutlineColorEnd)
            }
            
            1,
            3 -> {
                greenButtonTextView.setScaleAndColor(1f, textColorStart)
                greenButtonTextView.setOutlineColor(textOutlineColorStart)
            }
        }
        
        // Only state 1 reports result 2 and closes; state 3 restores the look without firing.
        if (state == 1) {
            rootView.resultCallback?.invoke(2)
            rootView.dismiss()
        }
    }}
