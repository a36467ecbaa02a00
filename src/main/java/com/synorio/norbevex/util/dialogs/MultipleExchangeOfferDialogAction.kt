/*
 * Possible results of the offer dialog, each a Parcelable object; the dialog itself writes
 * OnContinueFlow, OnExchange or OnClose under its action key.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MultipleExchangeOfferDialogAction : Parcelable {

    @Parcelize
    object Idle : MultipleExchangeOfferDialogAction()

    @Parcelize
    object OnContinueFlow : MultipleExchangeOfferDialogAction()

    @Parcelize
    object OnExchange : MultipleExchangeOfferDialogAction()

    @Parcelize
    object OnClose : MultipleExchangeOfferDialogAction()

}
