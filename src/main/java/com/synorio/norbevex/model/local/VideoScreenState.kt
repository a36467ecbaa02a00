/*
 * Closed set of video-screen states, each Parcelable on its own. CopyUrl carries one win flag,
 * while PlayGame and ShareVideo are data-free singletons. Each subtype has its own CREATOR and the
 * sealed parent has none, so reading must use the creator of the subtype that was written.
 */
package com.synorio.norbevex.model.local

import android.os.Parcel
import android.os.Parcelable

sealed class VideoScreenState : Parcelable {
    data class CopyUrl(val isWin: Boolean) : VideoScreenState() {
        companion object CREATOR : Parcelable.Creator<CopyUrl> {
            override fun createFromParcel(parcel: Parcel): CopyUrl {
                // Any nonzero int reads as true. writeToParcel stores 1 or 0, so CopyUrl(true)
                // goes through as 1 and comes back true.
                return CopyUrl(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CopyUrl?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isWin) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    object PlayGame : VideoScreenState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes an int that the creator reads and ignores, which keeps the parcel read
            // position matched to what was written.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlayGame> = object : Parcelable.Creator<PlayGame> {
            override fun createFromParcel(source: Parcel): PlayGame {
                source.readInt()
                // Returns the shared singleton, so identity checks against PlayGame still hold
                // after unparceling.
                return PlayGame
            }

            override fun newArray(size: Int): Array<PlayGame?> = arrayOfNulls(size)
        }
    }

    object ShareVideo : VideoScreenState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShareVideo> = object : Parcelable.Creator<ShareVideo> {
            override fun createFromParcel(source: Parcel): ShareVideo {
                // As with PlayGame, the int is read only to keep the position matched, and the
                // singleton is returned.
                source.readInt()
                return ShareVideo
            }

            override fun newArray(size: Int): Array<ShareVideo?> = arrayOfNulls(size)
        }
    }
}
