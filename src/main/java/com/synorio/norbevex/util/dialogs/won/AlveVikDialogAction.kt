package com.synorio.norbevex.util.dialogs.won

import android.os.Parcelable
import com.synorio.norbevex.ui.machine.models.CurrentPrizeInfo
import kotlinx.parcelize.Parcelize

/**
 * What the player chose in a won-prize dialog; handed back to the machine screen under the
 * "WON_DIALOG_ACTION" key. An exchange carries the prize to exchange for coins.
 */
sealed class AlveVikDialogAction : Parcelable {
    @Parcelize
    object Idle : AlveVikDialogAction()

    @Parcelize
    object Closed : AlveVikDialogAction()

    @Parcelize
    object Claim : AlveVikDialogAction()

    @Parcelize
    object PlayWithCoins : AlveVikDialogAction()

    @Parcelize
    object PlayWithKeys : AlveVikDialogAction()

    @Parcelize
    object ToInventory : AlveVikDialogAction()

    @Parcelize
    data class ExchangePrize(val currentPrizeInfo: CurrentPrizeInfo) : AlveVikDialogAction()
}
