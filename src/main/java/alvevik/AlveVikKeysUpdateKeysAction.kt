/*
 * Handles touch states for a key button made of a background image, an icon and an outlined label.
 * The views and the click callback are passed in, so the styling is not tied to one binding. Every
 * state value swaps the up and down drawables through setImageByState and restyles the outline.
 */
package alvevik

import android.view.MotionEvent
import android.widget.ImageView

import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import app.norbevex.getColor as resolveColor
import app.ui.util.setImageByState

class AlveVikKeysUpdateKeysAction(
    private val keyButton: ImageView,
    private val keyIcon: ImageView,
    private val keyText: OutlineTextView,
    private val onClick: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        setImageByState(
            integer,
            R.drawable.won_dialog_key_btn_up,
            R.drawable.won_dialog_key_btn_down,
            keyButton,
        )
        setImageByState(
            integer,
            R.drawable.won_dialog_key_up,
            R.drawable.won_dialog_key_down,
            keyIcon,
        )
        // The text color is the label's current color in both states, so only the outline changes,
        // between the normal and the dark key outline colors.
        OutlineTextView.OutlineStyleHelper.applyOutlineStyle(
            integer,
            keyText.currentTextColor,
            keyText.currentTextColor,
            resolveColor(R.color.win_dialog_keys_text_outline),
            resolveColor(R.color.win_dialog_keys_text_outline_dark),
            keyText
        )
        // ACTION_UP completes the click
        if (integer == MotionEvent.ACTION_UP) {
            // Runs only for ACTION_UP, not on every state change.
            onClick.invoke()
        }
    }
}
