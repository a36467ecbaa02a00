/*
 * Lists the outcomes the gift-box screen returns as parcelable values; outcomes without data are
 * singletons, while the sticker and completed-collection outcomes each carry a collection id.
 */
package com.synorio.norbevex.ui.collection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class GoldenGiftBoxResult : Parcelable {

    @Parcelize
    object Coins : GoldenGiftBoxResult()

    @Parcelize
    object Xp : GoldenGiftBoxResult()

    @Parcelize
    object Tickets : GoldenGiftBoxResult()

    @Parcelize
    object Interrupted : GoldenGiftBoxResult()

    @Parcelize
    data class NewSticker(val collectionId: String) : GoldenGiftBoxResult()

    @Parcelize
    data class CollectionCompleted(val collectionId: String) : GoldenGiftBoxResult()
}
