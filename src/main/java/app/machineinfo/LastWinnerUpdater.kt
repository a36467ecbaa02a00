/*
 * Applies a new dynamic machine model to the dialog's last-winner name, avatar and game-on view,
 * then stores that model. Because the stored model is compared against the incoming timestamp, the
 * store must come last.
 */
package app.machineinfo

import android.view.View
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog

class LastWinnerUpdater(    private val dialog: MachineInfoDialog) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
    override fun invoke(p1: Any?) {
        val dynamicModel = p1 as DynamicFirebaseMachineModel

        val lastWinnerName = dynamicModel.lastWinnerName
        val lastWinnerAvatar = dynamicModel.lastWinnerAvatar
        val lastWinTimestamp = dynamicModel.lastWinTimestamp

        dialog.binding?.machineInfoLastWinnerName?.text = lastWinnerName
        // A null avatar is passed as an empty string, because setAvatar takes a non-null value.
        dialog.binding?.machineInfoLastWinnerAvatar?.setAvatar(lastWinnerAvatar ?: "")

        // Refresh the last win time only when it changed
        if (lastWinTimestamp != dialog.dynamicMachineModel.lastWinTimestamp) {
            // The comparison reads the model saved by the previous call, so the first call
            // compares against whatever model the dialog started with.
            dialog.updateTimer(lastWinTimestamp)
        }
        val isGameOn = dynamicModel.isGameOn
        // INVISIBLE keeps the view's layout space, so the layout does not shift when the game
        // state toggles.
        dialog.binding?.gameOnView?.visibility = if (isGameOn) View.VISIBLE else View.INVISIBLE

        // Saving here, after the timestamp check, gives the next call its baseline. Saving earlier
        // would make the two timestamps always equal.
        dialog.dynamicMachineModel = dynamicModel
    }
}
