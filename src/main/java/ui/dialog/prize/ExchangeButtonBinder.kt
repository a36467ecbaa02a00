/*
 * Reacts to touch state changes on the dialog's exchange button. Each call swaps the button image
 * and restyles its two text views to match the pressed or released look. On release, with a prize
 * present, it sets an exchange action as the dialog result and then closes the dialog through
 * navigation.
 */
package ui.dialog.prize

import android.view.MotionEvent
import app.norbevex.StringResources
import app.ui.util.setImageByState
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.machine.models.CurrentPrizeInfo
import com.synorio.norbevex.util.dialogs.won.AlveVikDialog
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogAction
import databinding.DialogWonPrizeBinding

class ExchangeButtonBinder(
    private val binding: DialogWonPrizeBinding,
    private val dialog: AlveVikDialog,
    private val prizeModel: ReceivedPrizeModel?
) : (Int) -> Unit {

    /**
     * Runs on every button state change; ACTION_UP is the only one that exchanges the prize.
     */
    override fun invoke(state: Int) {
        setImageByState(
            state,
            R.drawable.btn_purple,
            R.drawable.btn_purple_down,
            binding.dialogWonExchangeButton
        )

        // The label and the coin value get the same colour set, so both change together when the
        // button is pressed or released.
        OutlineTextView.OutlineStyleHelper.applyOutlineStyle(
            state,
            StringResources.getColor(android.R.color.white),
            StringResources.getColor(R.color.colorGreyOutlineTapped),
            StringResources.getColor(R.color.colorClaimTitlePink),
            StringResources.getColor(R.color.colorClaimTitleOutlineTapped),
            binding.dialogWonExchangeButtonText
        )

        OutlineTextView.OutlineStyleHelper.applyOutlineStyle(
            state,
            StringResources.getColor(android.R.color.white),
            StringResources.getColor(R.color.colorGreyOutlineTapped),
            StringResources.getColor(R.color.colorClaimTitlePink),
            StringResources.getColor(R.color.colorClaimTitleOutlineTapped),
            binding.dialogWonExchangeCoinValue
        )

        // With a null prize model the button stays purely visual: its styling still changes, but
        // nothing is exchanged and the dialog stays open.
        if (state == MotionEvent.ACTION_UP && prizeModel != null) {
            dialog.apply {
                // Wraps the prize in CurrentPrizeInfo and sets it as the dialog result under the
                // WON_DIALOG_ACTION key, before the dialog closes itself.
                setResult(AlveVikDialogAction.ExchangePrize(CurrentPrizeInfo(prizeModel)), "WON_DIALOG_ACTION")
                closeDialogThroughNavigation(null)
            }
        }
    }
}
