/*
 * Holds popup values for one mode (costs, queue, win flag, tier, freebie ticket amount and saga
 * status) and parcels them by hand. Nullable fields use a presence marker, and createFromParcel
 * reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
 * needs the same change on both sides.
 */
package com.synorio.norbevex.model.firebase.game.localization

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.ui.promotion.model.SagaPromotionIconModel

data class PopupModeItem(
    var cost: Int? = null,
    val costWithAdditionalDiscount: Int? = null,
    var queue: Int = 0,
    var isWin: Int = 0,
    var currentTier: Int? = null,
    var freebieTicketsAmount: Int? = null,
    var sagaStatus: SagaPromotionIconModel? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Nullable values are preceded by 1 when present, or written as a single 0.
            cost?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            costWithAdditionalDiscount?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // These two fields are non-null, so they are written with no marker.
            writeInt(queue)
            writeInt(isWin)
            currentTier?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            freebieTicketsAmount?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            sagaStatus?.let {
                writeInt(1)
                // The nested model writes itself into the same parcel, and the reader builds it
                // with the parcelize creator for that type.
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupModeItem> {
            // Example: cost = 5 was written as 1, 5 and reads back 5; null was written as 0,
            // takeIf gives null and the value read is skipped.
            override fun createFromParcel(parcel: Parcel) = PopupModeItem(
                cost = parcel.readInt().takeIf { (it != 0) }?.let { parcel.readInt() },
                costWithAdditionalDiscount = parcel.readInt().takeIf { (it != 0) }?.let { parcel.readInt() },
                queue = parcel.readInt(),
                isWin = parcel.readInt(),
                currentTier = parcel.readInt().takeIf { (it != 0) }?.let { parcel.readInt() },
                freebieTicketsAmount = parcel.readInt().takeIf { (it != 0) }?.let { parcel.readInt() },
                sagaStatus = parcel.readInt().takeIf { (it != 0) }?.let { parcelableCreator<SagaPromotionIconModel>().createFromParcel(parcel) }
            )

            override fun newArray(size: Int) = arrayOfNulls<PopupModeItem?>(size)
        }
    }
}
