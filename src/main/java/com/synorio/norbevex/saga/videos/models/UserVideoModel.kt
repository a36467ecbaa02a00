/*
 * Describes one user's video, with its URL, avatar, name, win time and flags, and makes it
 * Parcelable. The two helper checks decide whether the video data is complete and whether it
 * belongs to the current user's win. writeToParcel and CREATOR use the same field order and must
 * stay aligned.
 */
package com.synorio.norbevex.saga.videos.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import session.UserSession

@Keep
internal data class UserVideoModel(
    val url: String,
    val avatar: String,
    val userName: String,
    val winTimestamp: Long,
    val isWin: Boolean,
    val isFromMachine: Boolean,
    val userId: String
) : Parcelable {

    /**
     * This is true only when url, avatar and userName contain non-whitespace text and winTimestamp
     * is non-zero, so for example a blank avatar gives false.
     */
    fun checkIfVideoPrecessed(): Boolean =
        url.isNotBlank() && avatar.isNotBlank() && userName.isNotBlank() && winTimestamp != 0L

    /**
     * This is true only for a winning video whose userId equals UserSession.currentUserId().
     */
    fun shouldShowYouWinAnimation(): Boolean =
        UserSession.currentUserId() == userId && isWin

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(avatar)
        parcel.writeString(userName)
        parcel.writeLong(winTimestamp)
        // The two Booleans are written as 1 or 0 and decoded with readInt() != 0.
        parcel.writeInt(if (isWin) 1 else 0)
        parcel.writeInt(if (isFromMachine) 1 else 0)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserVideoModel> = object : Parcelable.Creator<UserVideoModel> {
            // The fields are read in write order, and the !! makes a null string in the parcel
            // throw.
            override fun createFromParcel(parcel: Parcel): UserVideoModel = UserVideoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<UserVideoModel?> = arrayOfNulls(size)
        }
    }
}
