package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *  Data class that represents user last winner API server model.
 *
 *  @property avatar last winner user's avatar
 *  @property name last winner user's name
 */
data class UserLastWinnerAPIModel(

    val avatar: String,
    val name: String

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order; the creator reads them back in the same order, so
     * adding or reordering one means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(avatar)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLastWinnerAPIModel> = UserLastWinnerAPIModelCreator()
    }

    internal class UserLastWinnerAPIModelCreator : Parcelable.Creator<UserLastWinnerAPIModel> {

        /**
         * Both strings are read with !!, so a parcel written with a null avatar or name throws
         * here instead of building the model.
         */
        override fun createFromParcel(source: Parcel): UserLastWinnerAPIModel = UserLastWinnerAPIModel(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<UserLastWinnerAPIModel?> = arrayOfNulls(size)
    }
}
