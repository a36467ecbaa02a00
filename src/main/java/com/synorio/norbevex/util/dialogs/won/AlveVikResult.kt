package com.synorio.norbevex.util.dialogs.won

import android.os.Parcelable
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import kotlinx.parcelize.Parcelize

/**
 * What the win dialog shows, handed to it as its wonResult argument: a demo win, which leads to the
 * demo result screen of its game session, or a regular win with the prize the user received.
 */
sealed class AlveVikResult : Parcelable {
    abstract val wonDialogContentModel: WonDialogPrizeModel

    @Parcelize
    data class DemoRegularPrizeWonResult(
        override val wonDialogContentModel: WonDialogPrizeModel,
        val gameSessionId: String,
    ) : AlveVikResult()

    @Parcelize
    data class RegularWonResult(
        override val wonDialogContentModel: WonDialogPrizeModel,
        val currentPrizeInfo: ReceivedPrizeModel?,
    ) : AlveVikResult()
}
