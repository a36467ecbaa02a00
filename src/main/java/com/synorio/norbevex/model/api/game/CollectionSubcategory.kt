/*
 * Parcelable pair of an id and a title within a category. writeToParcel and CREATOR must keep the
 * same field order: id first, then title.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class CollectionSubcategory(
    val id: String,
    val titleInCategory: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionSubcategory> {
            override fun createFromParcel(parcel: Parcel): CollectionSubcategory {
                // Reads the strings back in the order they were written; a null string in the
                // parcel makes !! throw.
                return CollectionSubcategory(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CollectionSubcategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titleInCategory)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are set.
        return 0
    }
}
