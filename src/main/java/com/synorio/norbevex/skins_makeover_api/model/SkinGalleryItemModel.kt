/*
 * Describes one skin tile in a gallery, carrying its selection, purchase, preview and price state.
 * It writes and reads its Parcelable form by hand, in a fixed field order. Only the nullable Int
 * needs a presence flag. isFree is derived and is not stored in the parcel.
 */
package com.synorio.norbevex.skins_makeover_api.model

import android.os.Parcel
import android.os.Parcelable

data class SkinGalleryItemModel(
    val index: Int = -1,
    val id: String,
    val imageUrl: String,
    val isNewlyAdded: Boolean = false,
    val isBought: Boolean = false,
    val isSelected: Boolean = false,
    val previewMode: Boolean = false,
    val costInCoins: Int? = null,
    val storeItemId: String? = null,
    val storeItemFormattedPrice: String? = null,
    val shouldActivateDecorations: Boolean,
) : Parcelable {

    /**
     * A zero coin cost is non-null, so costInCoins=0 with no store item still makes isFree false.
     */
    val isFree
        get() = costInCoins == null && storeItemId == null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(index)
            writeString(id)
            writeString(imageUrl)
            writeInt(if (isNewlyAdded) 1 else 0)
            writeInt(if (isBought) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (previewMode) 1 else 0)
            // A presence flag of 1 is followed by the value; 0 alone means null.
            costInCoins?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(storeItemId)
            writeString(storeItemFormattedPrice)
            writeInt(if (shouldActivateDecorations) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Prints a compact summary that leaves out imageUrl and the price fields, and includes the
     * derived isFree.
     */
    override fun toString(): String {
        return "Skin($index, $id, isSelected=$isSelected, previewMode=$previewMode, isBought=$isBought, isFree=$isFree)"
    }

    companion object CREATOR : Parcelable.Creator<SkinGalleryItemModel> {
        /**
         * The first three arguments are positional and match index, id and imageUrl in write
         * order. A null id or imageUrl throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): SkinGalleryItemModel =
            SkinGalleryItemModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                isNewlyAdded = parcel.readInt() != 0,
                isBought = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                previewMode = parcel.readInt() != 0,
                costInCoins = if (parcel.readInt() == 0) null else parcel.readInt(),
                storeItemId = parcel.readString(),
                storeItemFormattedPrice = parcel.readString(),
                shouldActivateDecorations = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SkinGalleryItemModel?> = arrayOfNulls(size)
    }
}
