/*
 * Reacts to touch actions on the green button. Pressing swaps the button and coin images to their
 * pressed versions, shrinks the cost and button text and changes the button text's outline color;
 * release or cancel undoes all of this. Only a release also reports result 2 and dismisses the
 * dialog. Button images come from the dialog's popup model when there is one, and from fixed
 * drawables otherwise.
 */
package app.dialog3

import android.view.MotionEvent
import app.ui.binding2.RelativeLayoutCardBinding
import app.ui.util.setScaleAndColor
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import app.norbevex.StringResources

/**
 * Touch handler for the green button; ACTION_DOWN, ACTION_UP and ACTION_CANCEL are handled, any
 * other state changes nothing.
 */
class GreenButtonAction(
        private val rootView: InfoDialogFragment,
        private val b: RelativeLayoutCardBinding
): Function1<Int, Unit> {
    override fun invoke(state: Int) {
        // Falls back to the green_button drawables when there is no popup model or the lookup
        // yields null.
        InfoDialogFragment.applyButtonImage(
                rootView, state, b.imageFour,
                rootView.popupModel?.let { a1_2.firstButtonImage(it) } ?: R.drawable.green_button,
                rootView.popupModel?.let { a1_2.popupImageRes(it.button1?.image, "_down") } ?: R.drawable.green_button_down
        )
        // The coin image always uses the fixed machine_info_coin pair, whatever the model holds.
        InfoDialogFragment.applyButtonImage(
                rootView, state, b.imageTwo,
                R.drawable.machine_info_coin_up, R.drawable.machine_info_coin_down
        )
        
        val gemsTextView = b.outlineOne
        // Both colors are read from the text's current color, so the press passes back the color
        // the view already has and only the size visibly changes.
        val gemsTextColorStart = gemsTextView.currentTextColor
        val gemsTextColorEnd = gemsTextView.currentTextColor
        
        // ACTION_DOWN shrinks the text to 90%, ACTION_UP and ACTION_CANCEL restore full size.
        when(state) {
            MotionEvent.ACTION_DOWN -> {
                gemsTextView.setScaleAndColor(.9f, gemsTextColorEnd)
            }
            
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                gemsTextView.setScaleAndColor(1f, gemsTextColorStart)
            }
        }
        
        val greenButtonTextView = b.outlineTwo

        val textColorStart = greenButtonTextView.currentTextColor
        val textColorEnd = greenButtonTextView.currentTextColor
        // Pressing switches the outline to the machine-info green, and release or cancel restores
        // the VIP green outline.
        val textOutlineColorStart = StringResources.getColor(R.color.colorGreenVipOutline)
        val textOutlineColorEnd = StringResources.getColor(R.color.colorMachineInfoGreenOutline)
        
        when(state) {
            MotionEvent.ACTION_DOWN -> {
                greenButtonTextView.setScaleAndColor(.9f, textColorEnd)
                greenButtonTextView.setOutlineColor(textOutlineColorEnd)
            }
            
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                greenButtonTextView.setScaleAndColor(1f, textColorStart)
                greenButtonTextView.setOutlineColor(textOutlineColorStart)
            }
        }
        
        // Only ACTION_UP reports result 2 and closes; ACTION_CANCEL only restores the look.
        if (state == MotionEvent.ACTION_UP) {
            rootView.resultCallback?.invoke(2)
            rootView.dismiss()
        }
    }}
