/*
 * Holds optional coin, heart and ticket amounts and moves them through a Parcel. Each field is
 * written as a presence flag, followed by its value when present, and CREATOR reads them back in
 * the same coins, hearts, tickets order.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class MilestoneReward(
        val coins: Int? = null,
        val hearts: Int? = null,
        val tickets: Int? = null
) : Parcelable {

    //Parcelable

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MilestoneReward> {
            // Each run reads the flag first, and 0 means null with no value after it: coins=5 is
            // read from 1,5, while null coins is read from a single 0.
            override fun createFromParcel(source: Parcel): MilestoneReward =
                    MilestoneReward(
                            coins = source.run { if(readInt() == 0) null else readInt() } ,
                            hearts = source.run { if(readInt() == 0) null else readInt() } ,
                            tickets = source.run { if(readInt() == 0) null else readInt() } )

            override fun newArray(size: Int): Array<out MilestoneReward?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeInt returns Unit, which is non-null, so the elvis branch runs only when the field
        // itself is null.
        coins?.run {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: run { dest.writeInt(0) }

        hearts?.run {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: run { dest.writeInt(0) }

        tickets?.run {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: run { dest.writeInt(0) }
    }
}
