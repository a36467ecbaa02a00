/*
 * Handles touch actions on the small image button. The shared image swap uses the model's
 * second-button images for the pressed and regular states, and a release reports result 3 and
 * dismisses the dialog, the same code CloseAction sends.
 */
package app.dialog3

import android.view.MotionEvent
import app.ui.binding2.RelativeLayoutCardBinding
import com.google.android.play.core.assetpacks.a1_2

class SmallButtonAction(
        private val rootView: InfoDialogFragment,
        private val b: RelativeLayoutCardBinding
): Function1<Int, Unit> {
    /**
     * Only ACTION_UP reports result 3 and closes; without a model both images fall back to resource
     * 0.
     */
    override fun invoke(it: Int) {
        InfoDialogFragment.applyButtonImage(
                rootView, it, b.imageFive,
                rootView.popupModel?.let { model -> a1_2.secondButtonImage(model) } ?: 0,
                rootView.popupModel?.let { model -> a1_2.secondButtonPressedImage(model) } ?: 0
        )
        when(it) {
            MotionEvent.ACTION_UP -> {
                rootView.resultCallback?.invoke(3)
                rootView.dismiss() }}
    }}
