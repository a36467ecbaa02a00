/*
 * Models the outcome of a dialog as a closed set of Parcelable results: idle, closed, an API
 * error, or rewards ready to claim. Each subtype has its own CREATOR, so a Parcel round trip
 * rebuilds the same subtype. The two object results write one Int and come back as the same
 * singleton instance. The data results write their fields in an order that their creators read
 * back field for field.
 */
package com.synorio.norbevex.great_claw.api.model.local

import android.os.Parcel
import android.os.Parcelable
import api.error.ApiError

sealed class IxnoDorDialogResult : Parcelable {
    object Idle : IxnoDorDialogResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This Int is only a marker; the creator reads and discards it, so writing and reading
            // each consume exactly one Int.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(inParcel: Parcel): Idle {
                inParcel.readInt()
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
        }
    }

    object Closed : IxnoDorDialogResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Closed> = object : Parcelable.Creator<Closed> {
            override fun createFromParcel(inParcel: Parcel): Closed {
                inParcel.readInt()
                return Closed
            }

            override fun newArray(size: Int): Array<Closed?> = arrayOfNulls(size)
        }
    }

    data class ErrorOccurred(
        val apiError: ApiError
    ) : IxnoDorDialogResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The error is stored through Java serialization, so the creator's cast fails with
            // ClassCastException if the stored value is not an ApiError.
            dest.writeSerializable(apiError)
        }

        companion object CREATOR : Parcelable.Creator<ErrorOccurred> {
            override fun createFromParcel(inParcel: Parcel): ErrorOccurred =
                ErrorOccurred(apiError = inParcel.readSerializable() as ApiError)

            override fun newArray(size: Int): Array<ErrorOccurred?> = arrayOfNulls(size)
        }
    }

    data class ReadyToClaimReward(
        val rewards: List<Reward>,
        val isGrandPrize: Boolean = false
    ) : IxnoDorDialogResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The element count precedes the rewards
            dest.writeInt(this.rewards.size)
            this.rewards.forEach {
                dest.writeParcelable(it, flags)
            }
            // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
            dest.writeInt(if (isGrandPrize) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ReadyToClaimReward> {
            override fun createFromParcel(inParcel: Parcel): ReadyToClaimReward {
                return ReadyToClaimReward(
                    rewards = List(inParcel.readInt()) {
                        // Each reward is resolved with this class's loader, and !! turns a null
                        // entry into a NullPointerException instead of a null element.
                        inParcel.readParcelable<Reward>(ReadyToClaimReward::class.java.classLoader)!!
                    },
                    isGrandPrize = inParcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ReadyToClaimReward?> =
                arrayOfNulls(size)
        }
    }
}
