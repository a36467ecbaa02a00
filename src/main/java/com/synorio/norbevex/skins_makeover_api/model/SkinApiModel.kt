/*
 * Holds one skin's data from the skins API and writes its own Parcelable form by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Nullable
 * Int and Boolean fields go through a presence int before their value. Derived getters work out
 * whether the skin is local and whether the user owns it.
 */
package com.synorio.norbevex.skins_makeover_api.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class SkinApiModel(
    val skinId: String,
    val userSkinId: String?,
    val assetsUrls: ResourceUrl,
    val isActive: Boolean,
    val isHidden: Boolean?,
    val costInCoins: Int?,
    val storeItemId: String?,
    val previewMode: Boolean?,
    val templateType: Int?,
    val icon: String,
    val assetsUpdatedAt: Long,
    val timerActiveTextColor: TextColor?
) : Parcelable {

    /**
     * A null isHidden counts as not hidden.
     */
    private val isHiddenNullSafety
        get() = isHidden == true

    /**
     * True for the "DEFAULT_SKIN_ID" id or when previewMode is true; a null previewMode counts as
     * false.
     */
    val isLocal
        get() = skinId == "DEFAULT_SKIN_ID" || previewMode == true

    /**
     * Owned means not hidden, and either a user copy exists (userSkinId set) or the skin is free
     * because it has no coin cost and no store item. Example: userSkinId=null, costInCoins=50
     * gives false, while costInCoins=null and storeItemId=null gives true.
     */
    val isSkinOwnedByUser: Boolean
        get() =
            !isHiddenNullSafety &&
                    (
                            userSkinId != null ||
                                    (costInCoins == null && storeItemId == null)
                            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        with(parcel) {
            writeString(skinId)
            // writeString accepts null and readString returns it, so nullable strings need no
            // presence flag.
            writeString(userSkinId)
            assetsUrls.writeToParcel(this, flags)
            // Booleans are written as 1/0 ints and read back as != 0.
            writeInt(if (isActive) 1 else 0)
            isHidden?.let {
                writeInt(1)
                writeInt(if (isHidden) 1 else 0)
            } ?: writeInt(0)
            costInCoins?.let {
                writeInt(1)
                writeInt(costInCoins)
            } ?: writeInt(0)
            writeString(storeItemId)
            previewMode?.let {
                writeInt(1)
                writeInt(if (previewMode) 1 else 0)
            } ?: writeInt(0)
            templateType?.let {
                writeInt(1)
                writeInt(templateType)
            } ?: writeInt(0)
            writeString(icon)
            writeLong(assetsUpdatedAt)
            // TextColor writes its own fields after the flag and is read back through
            // parcelableCreator.
            timerActiveTextColor?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkinApiModel> {
        /**
         * The reads mirror the write order. Because of the !! assertions, a null skinId or icon in
         * the parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SkinApiModel =
            SkinApiModel(
                parcel.readString()!!,
                parcel.readString(),
                ResourceUrl.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() != 0) parcelableCreator<TextColor>().createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<SkinApiModel?> = arrayOfNulls(size)
    }
}
