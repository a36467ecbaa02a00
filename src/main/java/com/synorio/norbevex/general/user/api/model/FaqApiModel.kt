/*
 * Holds one FAQ entry (its position, answer and question) and parcels it as an Int followed by two
 * strings.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class FaqApiModel(
    val pos: Int,
    val answer: String,
    val question: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pos)
        parcel.writeString(answer)
        parcel.writeString(question)
    }

    companion object CREATOR : Parcelable.Creator<FaqApiModel> {
        override fun createFromParcel(parcel: Parcel): FaqApiModel {
            // Kotlin evaluates arguments left to right, so the reads follow the write order: pos,
            // then answer, then question.
            return FaqApiModel(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FaqApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
