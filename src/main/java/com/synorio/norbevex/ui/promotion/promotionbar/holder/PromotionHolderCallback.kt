/*
 * Defines the events a promotion holder sends through its callback: a click carrying the promotion
 * type, an optional id and an optional tooltip position, or the end of a holder's countdown. Each
 * event is parceled by hand, and each read order matches its write order, with the Promotion first
 * through its own writeToParcel and CREATOR. Click then adds the id string and the tooltip
 * position.
 */
package com.synorio.norbevex.ui.promotion.promotionbar.holder

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.tooltip.api.TooltipClickPosition
import com.synorio.norbevex.ui.promotion.Promotion

sealed class PromotionHolderCallback : Parcelable {
    data class Click(
        val type: Promotion,
        val id: String?,
        val tooltipClickPosition: TooltipClickPosition? = null
    ) : PromotionHolderCallback() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            type.writeToParcel(dest, flags)
            dest.writeString(id)
            dest.writeParcelable(tooltipClickPosition, flags)
        }

        companion object CREATOR : Parcelable.Creator<Click> {
            /**
             * A null id or tooltip position written by writeToParcel comes back as null, and the
             * position is read with Click's class loader.
             */
            override fun createFromParcel(p: Parcel): Click = Click(
                Promotion.CREATOR.createFromParcel(p),
                p.readString(),
                p.readParcelable(Click::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<Click?> = arrayOfNulls(size)
        }
    }

    data class InnerTimerFinished(val type: Promotion) : PromotionHolderCallback() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            type.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<InnerTimerFinished> {
            override fun createFromParcel(p: Parcel): InnerTimerFinished =
                InnerTimerFinished(Promotion.CREATOR.createFromParcel(p))

            override fun newArray(size: Int): Array<InnerTimerFinished?> = arrayOfNulls(size)
        }
    }
}
