package com.synorio.norbevex.util.dialogs.lose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the player chose in a lose dialog; handed back to the machine screen as the dialog's
 * result. The play-on choices carry the cost to start the next game with.
 */
sealed class LoseDialogAction : Parcelable {
    @Parcelize
    object Idle : LoseDialogAction()

    @Parcelize
    object OnClose : LoseDialogAction()

    @Parcelize
    object OnHome : LoseDialogAction()

    @Parcelize
    object OnTimerEnded : LoseDialogAction()

    @Parcelize
    object OnFreePlayOn : LoseDialogAction()

    @Parcelize
    data class OnPlayOn(val gameCost: Int?) : LoseDialogAction()

    @Parcelize
    data class OnPlayOnKeys(val gameCostKeys: Int?) : LoseDialogAction()
}
