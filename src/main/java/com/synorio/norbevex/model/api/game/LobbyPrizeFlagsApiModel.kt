/*
 * Carries seven prize status booleans and parcels them as seven ints, 1 for true and 0 for false,
 * in declaration order. LobbyPrizeApiModel embeds this object inside its own parcel, so the layout
 * here is part of that parcel too.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class LobbyPrizeFlagsApiModel(
    val isVip: Boolean,
    val isNew: Boolean,
    val isLocked: Boolean,
    val isComingSoon: Boolean,
    val isGoldenGiftBox: Boolean,
    val isHidden: Boolean,
    val isExclusive: Boolean,
) : Parcelable {

    class Creator : Parcelable.Creator<LobbyPrizeFlagsApiModel> {
        override fun createFromParcel(source: Parcel): LobbyPrizeFlagsApiModel {
            // Any nonzero int reads as true. The arguments are positional, so their order must
            // match the writes in writeToParcel.
            return LobbyPrizeFlagsApiModel(
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LobbyPrizeFlagsApiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LobbyPrizeFlagsApiModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the layout on the wire; adding or reordering a flag needs the same change in
     * the Creator, or every later field of the enclosing prize is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.isVip) 1 else 0)
        dest.writeInt(if (this.isNew) 1 else 0)
        dest.writeInt(if (this.isLocked) 1 else 0)
        dest.writeInt(if (this.isComingSoon) 1 else 0)
        dest.writeInt(if (this.isGoldenGiftBox) 1 else 0)
        dest.writeInt(if (this.isHidden) 1 else 0)
        dest.writeInt(if (this.isExclusive) 1 else 0)
    }
}
