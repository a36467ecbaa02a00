package app.dialog3

import android.view.MotionEvent
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import app.ui.util.setImageByState

class SmallButtonBindAction(private val dialog: PopupInfoDialog): Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // Does nothing when the binding is already cleared; ACTION_UP reports 3 and closes, and
        // without a model the pressed image is resource 0.
        dialog.binding?.apply {
            setImageByState(
                it, R.drawable.btn_line_purple_shadow,
                dialog.popupModel?.let { model -> a1_2.secondButtonPressedImage(model) } ?: 0, iconImage)
            when (it) {
                MotionEvent.ACTION_UP -> {
                    dialog.onButtonClickListener?.invoke(3)
                    dialog.dismiss() }}
        }
        }}
