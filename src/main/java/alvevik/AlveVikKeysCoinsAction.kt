/*
 * Reacts to touch states on the keys dialog's play-with-coins button, which is made of a
 * background, a coin icon and an outlined label. Each state value goes through setImageByState
 * with the up and down drawables for the button and icon, and the label's outline is restyled. An
 * ACTION_UP also stores a PlayWithCoins result and closes the dialog. The class is an (Int) ->
 * Unit so it can be passed wherever a touch-state callback is expected.
 */
package alvevik

import android.view.MotionEvent
import app.ui.binding2.BannerStripBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogAction
import com.synorio.norbevex.util.dialogs.won.keys.AlveVikKeysDialog
import app.norbevex.getColor as resolveColor
import app.ui.util.setImageByState

class AlveVikKeysCoinsAction(
    private val binding: BannerStripBinding,
    private val dialog: AlveVikKeysDialog,
) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        binding.run {
            setImageByState(
                integer,
                R.drawable.won_dialog_play_btn_up,
                R.drawable.won_dialog_play_btn_down,
                dialogWonKeysPlayCoinsButton,
            )
            setImageByState(
                integer,
                R.drawable.won_dialog_play_coin_up,
                R.drawable.won_dialog_play_coin_down,
                dialogWonKeysPlayCoinsButtonIcon,
            )
            // Both text colors are the label's current color, so only the outline changes with the
            // state, between the green VIP outline and the machine-info green outline.
            OutlineTextView.OutlineStyleHelper.applyOutlineStyle(
                integer,
                dialogWonKeysPlayCoinsButtonText.currentTextColor,
                dialogWonKeysPlayCoinsButtonText.currentTextColor,
                resolveColor(R.color.colorGreenVipOutline),
                resolveColor(R.color.colorMachineInfoGreenOutline),
                dialogWonKeysPlayCoinsButtonText,
            )

        }
        // ACTION_UP completes the click
        if (integer == MotionEvent.ACTION_UP) {
            val wonDialogClickResult = AlveVikDialogAction.PlayWithCoins
            // The result is set under the WON_DIALOG_ACTION key before the dialog is closed, so it
            // already exists when navigation removes the dialog.
            dialog.setResult(
                wonDialogClickResult,
                "WON_DIALOG_ACTION",
            )
            dialog.closeDialogThroughNavigation(null)
        }
    }
}
