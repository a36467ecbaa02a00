/*
 * Parcelable outcomes of a free round gift box; the shown code only produces Successful.
 */
package com.synorio.norbevex.ui.dailybonus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FreeRoundGiftBoxResult : Parcelable {

    @Parcelize
    object Idle : FreeRoundGiftBoxResult()

    @Parcelize
    object Failure : FreeRoundGiftBoxResult()

    @Parcelize
    object Successful : FreeRoundGiftBoxResult()
}
