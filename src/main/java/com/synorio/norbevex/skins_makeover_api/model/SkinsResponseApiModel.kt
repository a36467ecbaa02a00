/*
 * Wraps the list of skins returned by the API. Its parcel form is the item count followed by each
 * SkinApiModel in that model's own layout.
 */
package com.synorio.norbevex.skins_makeover_api.model

import android.os.Parcel
import android.os.Parcelable

data class SkinsResponseApiModel(
    val items: List<SkinApiModel>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Item count first, then each item
            writeInt(items.size)
            items.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<com.synorio.norbevex.skins_makeover_api.model.SkinsResponseApiModel> {
        override fun createFromParcel(parcel: Parcel): SkinsResponseApiModel = SkinsResponseApiModel(
            mutableListOf<SkinApiModel>().apply {
                // Each item reads its fields from the same parcel in sequence. A count of 0 gives
                // an empty list, and any layout mismatch would shift every later read.
                val count = parcel.readInt()
                repeat (count) {
                    add(SkinApiModel.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<SkinsResponseApiModel?> = arrayOfNulls(size)
    }
}
