/*
 * Carries a list of tag strings through a Parcel as one string list, written by writeToParcel and
 * rebuilt by CREATOR.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class SearchTagsResponse(val items : List<String>) : Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(items)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTagsResponse> = object :
                Parcelable.Creator<SearchTagsResponse> {
            override fun createFromParcel(source: Parcel): SearchTagsResponse =
                    SearchTagsResponse(source.createStringArrayList()!!)

            override fun newArray(size: Int): Array<SearchTagsResponse?> = arrayOfNulls(size)
        }
    }
}
