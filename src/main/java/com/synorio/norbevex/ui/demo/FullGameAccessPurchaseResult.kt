/*
 * Parcelable sealed result with two singleton outcomes, full game purchased or idle.
 */
package com.synorio.norbevex.ui.demo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FullGameAccessPurchaseResult : Parcelable {

    @Parcelize
    object FullGamePurchased : FullGameAccessPurchaseResult()

    @Parcelize
    object Idle : FullGameAccessPurchaseResult()
}
