/*
 * Parcelable outcome of a regular gift box: either the list of received prizes, or an error that
 * carries no data.
 */
package com.synorio.norbevex.ui.giftbox

import android.os.Parcelable
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RegularGiftBoxResult : Parcelable {
    @Parcelize
    data class RewardReceived(val prizes: List<GiftBoxPrize>) : RegularGiftBoxResult()
    @Parcelize
    object Error : RegularGiftBoxResult()
}
